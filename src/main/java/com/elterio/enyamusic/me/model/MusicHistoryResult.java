package com.elterio.enyamusic.me.model;

import java.util.ArrayList;

/**
 * One page of the score play history.
 */
public class MusicHistoryResult {
    public int total;
    public ArrayList<MusicHistoryItemData> records;
}
