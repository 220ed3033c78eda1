package com.elterio.enyamusic.common.model;

/**
 * One payment method offered by /api/order/payment/list. No screen in the tree reads its fields yet.
 */
public class PayType {
}
