/*
 * Holds no fields; only its type distinguishes it from other events.
 */
package com.elterio.enyamusic.common.event;

public class VipPaySuccessEvent {
}
