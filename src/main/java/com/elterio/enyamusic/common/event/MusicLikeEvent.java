/*
 * Holds an id and a like flag; the empty constructor leaves id null and isLike false.
 */
package com.elterio.enyamusic.common.event;

public class MusicLikeEvent {
    public String id;
    public boolean isLike;

    public MusicLikeEvent() {
    }


    public MusicLikeEvent(String id, boolean isLike) {
        this.id = id;
        this.isLike = isLike;
    }
}
