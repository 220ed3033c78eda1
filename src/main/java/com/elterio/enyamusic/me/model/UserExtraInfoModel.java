package com.elterio.enyamusic.me.model;

/** Extra user info (/api/user/extraInfo); hardwareAfterSaleOrderStatus 1 = has after-sale orders. */
public class UserExtraInfoModel {
    public int hardwareAfterSaleOrderStatus;
}
