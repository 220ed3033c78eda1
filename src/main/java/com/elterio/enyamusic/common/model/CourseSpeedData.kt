package com.elterio.enyamusic.common.model

/** One playback-speed row: the label ("1.5") and whether it is the current speed. */
data class CourseSpeedData(val speed: String, var select: Boolean)
