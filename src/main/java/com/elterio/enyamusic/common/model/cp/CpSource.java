package com.elterio.enyamusic.common.model.cp;

/**
 * Where a page was opened from (the page source passed along with navigation and analytics).
 */
public enum CpSource {
    OTHER("other"),
    MY_HISTORY("my_history"),
    DRUM("drum"),
    MY_FAVOR("my_favor"),
    ROOM("room"),
    ROOM_MY_MUSIC("room_my_music"),
    LOOP("loop"),
    MUSIC_DETAIL2("music_detail"),
    DEVICE_AFTER_SALE("device_after_sale");

    private final String source;

    CpSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
