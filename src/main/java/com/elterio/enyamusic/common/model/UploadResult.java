package com.elterio.enyamusic.common.model;

/**
 * Result of a single-file upload (/api/third/upload): the stored file's URL.
 */
public class UploadResult {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
