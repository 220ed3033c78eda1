/*
 * Only status is set at construction; url and musicId stay null until assigned.
 */
package com.elterio.enyamusic.common.event;

public class TryListenEvent {
    public int status;
    public String url;
    public String musicId;

    public TryListenEvent(int status) {
        this.status = status;
    }
}
