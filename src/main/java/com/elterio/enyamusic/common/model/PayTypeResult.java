package com.elterio.enyamusic.common.model;

import java.util.ArrayList;

/**
 * Payment methods from /api/order/payment/list.
 */
public class PayTypeResult {
    public ArrayList<PayType> records;
}
