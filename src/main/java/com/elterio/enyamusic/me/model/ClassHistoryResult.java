/*
 * Plain data: records holds one DayRecord per date with that day's CourseRecord list; all fields
 * are public and start null or zero until set.
 */
package com.elterio.enyamusic.me.model;

import java.util.ArrayList;

/**
 * One page of the course play history, grouped by day.
 */
public class ClassHistoryResult {
    public ArrayList<DayRecord> records;

    public static class DayRecord {
        public String date;
        public ArrayList<CourseRecord> list;
    }

    public static class CourseRecord {
        public String id;
        public String courseId;
        public String mainPic;
        public String title;
        public String musicName;
        public String visitCount;
        public int costType;
        public String lessonCount;
    }
}
