package com.elterio.enyamusic.common.model;

import java.io.Serializable;

/**
 * @describe 新版教学视频
 */
public class NewMusicTeachVideoModel implements Serializable {

    /**
     * 1:横屏，2:竖屏
     */
    public int screenType;
}
