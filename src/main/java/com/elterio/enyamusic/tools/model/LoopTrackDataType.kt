package com.elterio.enyamusic.tools.model

/** Row type of the looper track list. */
enum class LoopTrackDataType {
    NORMAL
}
