/*
 * Public-field record for one history entry; variation is held as a string rather than a number,
 * and alterationType is an int code.
 */
package com.elterio.enyamusic.me.model;

public class IntegralRecordItemModel {
    public int alterationType;
    /**
     * 时间
     */
    public String createTime;
    public String icon;
    /**
     * 内容
     */
    public String reason;
    /**
     * 积分数
     */
    public String variation;
}
