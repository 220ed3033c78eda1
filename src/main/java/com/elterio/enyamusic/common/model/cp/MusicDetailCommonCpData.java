package com.elterio.enyamusic.common.model.cp;

/**
 * Page the next score page is opened from (a CpSource value or a caller's pageSource), set just
 * before navigating.
 */
public final class MusicDetailCommonCpData {
    public static String pageSource = "";

    private MusicDetailCommonCpData() {
    }

    public static void setPageSource(String source) {
        pageSource = source;
    }
}
