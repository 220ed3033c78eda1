package com.elterio.enyamusic.common.model;

/**
 * A musician credited on a score.
 */
public class NewMusicianBean {
    public String id;
    public String name;
}
