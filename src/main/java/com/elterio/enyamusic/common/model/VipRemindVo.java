/*
 * Carries a VIP recharge id paired with a reminder message.
 */
package com.elterio.enyamusic.common.model;

public class VipRemindVo {

    /**
     * VIP充值ID
     */
    public String vipRechargeId;

    /**
     * VIP提醒信息
     */
    public String vipRemindMsg;
}
