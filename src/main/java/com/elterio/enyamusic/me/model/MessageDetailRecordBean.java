/*
 * Holds one message's avatar, time and content; only avatar has a setter, so createTime and
 * content cannot be changed through this class's methods.
 */
package com.elterio.enyamusic.me.model;

/**
 * One message in a feedback conversation.
 */
public class MessageDetailRecordBean {
    private String avatar;
    private String createTime;
    private String content;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
