package com.elterio.enyamusic.me.model;

import com.elterio.enyamusic.common.model.NewMusicModel;

/**
 * A liked score; last marks the list's last row.
 */
public class MyLikeMusicModel extends NewMusicModel {
    public boolean last;
}
