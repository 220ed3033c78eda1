package com.elterio.enyamusic.tools.model

/**
 * One loop file of the file list: a local recording (filePath) or an uploaded one (id, url).
 */
class LoopFileModel(
    var name: String = "",
    var filePath: String = "",
    var timestamp: Long = 0L,
    var duration: Int = 0,
    var id: String = "",
    var url: String = ""
)
