package com.elterio.enyamusic.common.model;

/**
 * Coin recharge goods from /api/order/recharge/listV2. No screen in the tree reads its fields yet.
 */
public class RechargeResult {
}
