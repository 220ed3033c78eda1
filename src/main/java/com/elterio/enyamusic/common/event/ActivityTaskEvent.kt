package com.elterio.enyamusic.common.event

/**
 * Time spent on an H5 activity task (CachBackModel), posted when a tool screen closes; realDuration in seconds.
 */
data class ActivityTaskEvent(
    val id: String,
    val activityType: String,
    val activityUserId: String,
    val taskType: String,
    val bzType: String,
    val realDuration: Long
)
