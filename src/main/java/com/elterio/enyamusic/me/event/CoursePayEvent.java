/*
 * Carries a single course id in a public, mutable field that is set in the constructor.
 */
package com.elterio.enyamusic.me.event;

public class CoursePayEvent {
    public String courseId;

    public CoursePayEvent(String courseId) {
        this.courseId = courseId;
    }
}
