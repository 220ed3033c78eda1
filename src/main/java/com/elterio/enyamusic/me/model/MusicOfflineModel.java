/*
 * Wraps one offline track for a list row: a selection flag, an action mode that defaults to
 * NORMAL, a last-item marker and the MusicDetailData it is built from.
 */
package com.elterio.enyamusic.me.model;

import com.elterio.enyamusic.common.model.ActionMode;
import com.elterio.enyamusic.common.model.MusicDetailData;
import com.elterio.enyamusic.common.model.NewMusicModel;

import app.util.MusicDataFormatUtils;

public class MusicOfflineModel {

    public boolean mIsSelected = false;
    /**
     * 普通
     */
    public ActionMode actionMode = ActionMode.NORMAL;
    public MusicDetailData musicDetailData;
    public boolean isLastItem = false;

    /**
     * Converts musicDetailData on every call; the result is not cached, so each call converts
     * again.
     */
    public NewMusicModel getRealModel() {

        return MusicDataFormatUtils.INSTANCE.getNewMusicModelFromOldModel(musicDetailData);
    }
}
