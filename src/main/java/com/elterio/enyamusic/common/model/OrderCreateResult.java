package com.elterio.enyamusic.common.model;

/**
 * Order created by /api/order/save; orderId is then paid and polled.
 */
public class OrderCreateResult {
    public String orderId;
}
