/*
 * Holds no fields; an instance signals only through its class.
 */
package com.elterio.enyamusic.common.event;

public class PedalDeviceConnectStatusEvent {
}
