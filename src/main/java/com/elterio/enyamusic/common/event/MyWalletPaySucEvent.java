/*
 * Holds no data, so its class type is the entire message.
 */
package com.elterio.enyamusic.common.event;

public class MyWalletPaySucEvent {
}
