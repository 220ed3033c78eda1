package com.elterio.enyamusic.me.model

/**
 * A row of the course history list: a day header (date set) or a course (date blank, item set).
 */
class ClassHistoryItemData(tvDate: String? = "", tvCourse: ClassHistoryResult.CourseRecord? = null) {
    val date: String = tvDate ?: ""
    val item: ClassHistoryResult.CourseRecord? = tvCourse
    var isSelect: Boolean = false
}
