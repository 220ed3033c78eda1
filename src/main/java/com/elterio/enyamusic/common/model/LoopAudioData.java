/*
 * Describes one looped audio track: its path, an optional repeat path, a time value, a volume and
 * a drum flag.
 */
package com.elterio.enyamusic.common.model;

/**
 * @describe  循环音频的
 */
public class LoopAudioData {

    public String audioPath;

    public String audioRepeatPath;

    public int time;

    /**
     * 音量
     */
    public float volumn = 1.0f;

    /***
     * 是否是鼓类的伴奏：鼓轨与鼓伴奏不随变调而变化
     * */
    public boolean isDrumType = false;

    /**
     * Delegates path and volume to the two-argument constructor, then sets the drum flag.
     */
    public LoopAudioData(String audioPath, float volumn, boolean isDrumType) {
        this(audioPath, volumn);
        this.isDrumType = isDrumType;
    }

    /**
     * Both constructors end up here, so the 1.0f field default is always replaced by the passed
     * volume. audioRepeatPath stays null and time stays 0.
     */
    public LoopAudioData(String audioPath, float volumn) {
        this.audioPath = audioPath;
        this.volumn = volumn;
    }
}
