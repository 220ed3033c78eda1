package com.elterio.enyamusic.common.model

/** A tool's teaching video; type is a TeachVideoType.type. */
data class ToolTeachVideoModel(val type: Int, val title: String, val videoUrl: String, val coverUrl: String)
