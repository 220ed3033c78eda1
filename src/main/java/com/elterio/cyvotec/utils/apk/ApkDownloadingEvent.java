/*
 * Event reporting an APK download's state and progress.
 */
package com.elterio.cyvotec.utils.apk;

public class ApkDownloadingEvent {

    public long progress = 0;
    public DownloadState state;

    public enum DownloadState {
        DOWNLOAD_STATE_START,
        DOWNLOAD_STATE_FAILURE,
        DOWNLOAD_STATE_SUCCESS,
        DOWNLOAD_STATE_ONGOING
    }

    /**
     * Only state is set here; progress stays 0 until assigned.
     */
    public ApkDownloadingEvent(DownloadState state) {
        super();
        this.state = state;
    }
}
