/*
 * Carries an album id; the empty constructor leaves id null until assigned.
 */
package com.elterio.enyamusic.common.event;

public class AlbumCollectEvent {
    public String id;

    public AlbumCollectEvent() {
    }

    public AlbumCollectEvent(String id) {
        this.id = id;
    }
}
