package com.elterio.enyamusic.me.model;

import com.elterio.enyamusic.common.model.NewMusicModel;

/**
 * A score in the play history. favoriteFlag 1 = liked; lastItem marks the list's last row.
 */
public class MusicHistoryItemData extends NewMusicModel {
    public int favoriteFlag;
    public boolean lastItem;
}
