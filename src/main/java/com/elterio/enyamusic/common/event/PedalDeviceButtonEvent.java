/*
 * Carries one integer button status given at construction, stored publicly.
 */
package com.elterio.enyamusic.common.event;

public class PedalDeviceButtonEvent {
    public int buttonStatus;

    public PedalDeviceButtonEvent(int buttonStatus) {
        this.buttonStatus = buttonStatus;
    }
}
