/*
 * Wraps a failure string in a private field set once at construction.
 */
package com.elterio.enyamusic.common.event;

public class NovaResponseFailedEvent {
    private String failedStr;

    public NovaResponseFailedEvent(String failedStr) {
        this.failedStr = failedStr;
    }
}
