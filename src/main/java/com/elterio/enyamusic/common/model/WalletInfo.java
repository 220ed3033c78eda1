package com.elterio.enyamusic.common.model;

/**
 * The user's wallet from /api/order/userInfo. No screen in the tree reads its fields yet.
 */
public class WalletInfo {
}
