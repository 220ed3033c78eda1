package com.elterio.enyamusic.common.model;

/**
 * One payment method offered by /api/order/payment/list: payType "1" WeChat, "2" Alipay.
 */
public class PayType {
    public String payType;
    public String name;
    public String icon;
}
