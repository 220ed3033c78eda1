package com.elterio.enyamusic.common.model;

/**
 * Result of redeeming a course code: the text shown in the result dialog.
 */
public class CourseActivationData {
    public String content;
}
