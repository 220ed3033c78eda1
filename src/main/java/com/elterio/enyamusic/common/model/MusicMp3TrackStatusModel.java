/*
 * Mutable per-track mixer state: volume starting at 0.7, mute and solo off, plus a track name and
 * id.
 */
package com.elterio.enyamusic.common.model;

public class MusicMp3TrackStatusModel {

    public float volumn = 0.7f;// 伴奏音量，默认70%

    /*
    是否静音
     */
    public boolean mute = false;

    public boolean solo = false;

    public String trackName;

    public String id;

}
