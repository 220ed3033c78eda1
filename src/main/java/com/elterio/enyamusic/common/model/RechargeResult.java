package com.elterio.enyamusic.common.model;

import java.util.ArrayList;

/**
 * Coin recharge goods from /api/order/recharge/listV2.
 */
public class RechargeResult {
    public ArrayList<Goods> records;

    /** One recharge product: coinCount coins for payAmount yuan, with an optional tag. */
    public static class Goods {
        public String id;
        public String coinCount;
        public String payAmount;
        public String tag;
    }
}
