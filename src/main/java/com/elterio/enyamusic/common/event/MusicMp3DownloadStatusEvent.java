/*
 * Wraps an integer status; the constructor always overwrites the field's 0 initializer.
 */
package com.elterio.enyamusic.common.event;

public class MusicMp3DownloadStatusEvent {

    public int status = 0;

    public MusicMp3DownloadStatusEvent(int status) {
        this.status = status;
    }
}
