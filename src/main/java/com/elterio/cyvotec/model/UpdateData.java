package com.elterio.cyvotec.model;

/**
 * The app-version check's answer. versionStatus: 3 forced update, 4 update offered, other values up to date.
 */
public class UpdateData {
    private int versionStatus;
    private String onlineVersion;
    private String onlineInfo;
    private String onlineDownloadUrl;
    private String appMd5;

    public int getVersionStatus() {
        return versionStatus;
    }

    public String getOnlineVersion() {
        return onlineVersion;
    }

    public String getOnlineInfo() {
        return onlineInfo;
    }

    public String getOnlineDownloadUrl() {
        return onlineDownloadUrl;
    }

    public String getAppMd5() {
        return appMd5;
    }
}
