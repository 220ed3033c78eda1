package com.elterio.cyvotec.model;

/**
 * App version info from /api/user/version/getAppVersion. versionStatus 3 = forced update, 4 = update
 * with a tip (UpdateChecker); any other value means no update.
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
