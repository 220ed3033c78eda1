package com.elterio.enyamusic.me.model;

/**
 * One order from /api/order/detail. payType 1 WeChat, 2 Alipay; uiFlag 0 = order view, else the
 * refund view; fundType 2 = income.
 */
public class OrderDetailResult {
    public int payType;
    public int orderStatus;
    public int uiFlag;
    public int fundType;
    public String orderCode;
    public String createTime;
    public String payTime;
    public String productName;
    public String totalAmount;
    public String payAmount;
    public String discountAmount;
    public String activityName;
    public String remark;
}
