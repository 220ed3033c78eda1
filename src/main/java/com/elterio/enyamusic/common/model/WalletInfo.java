package com.elterio.enyamusic.common.model;

/**
 * The user's wallet from /api/order/userInfo: the coin balance.
 */
public class WalletInfo {
    public String coinAmount;
}
