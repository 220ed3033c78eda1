/*
 * Holds no data; an instance signals purely by its class type.
 */
package com.elterio.enyamusic.common.event;

public class DeviceShowFlagEvent {
}
