/*
 * Holds three public URL strings, for coupons, orders and the shop, without logic.
 */
package com.elterio.enyamusic.me.model;

public class MyCouponEnterModel {

    public String couponListUrl;
    public String orderListUrl;
    public String shopUrl;

}
