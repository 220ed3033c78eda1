package com.elterio.enyamusic.common.model;

/**
 * Result of a gift-code check: checkFlag true when the code was redeemed; userVipInfo is shown as
 * the success message.
 */
public class SerialCheckData {
    public boolean checkFlag;
    public String userVipInfo;
}
