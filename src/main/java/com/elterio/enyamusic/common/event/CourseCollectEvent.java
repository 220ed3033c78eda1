/*
 * Carries one course id, set by the constructor or the public field.
 */
package com.elterio.enyamusic.common.event;

public class CourseCollectEvent {
    public String id;

    public CourseCollectEvent(String id) {
        this.id = id;
    }
}
