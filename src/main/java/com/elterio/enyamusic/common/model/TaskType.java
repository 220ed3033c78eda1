package com.elterio.enyamusic.common.model;

/**
 * The kind of an H5 activity task the app counts time for (CachBackModel.taskType).
 */
public enum TaskType {
    /** Practising with the tools. */
    ROOM_TOOL("1");

    private final String type;

    TaskType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
