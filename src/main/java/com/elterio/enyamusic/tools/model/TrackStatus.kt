package com.elterio.enyamusic.tools.model

/** State of one looper track row: what its play button does next. */
enum class TrackStatus {
    BLANK, RECORDING, PREPARE, PLAYING, MUTE, NO_MUTE
}
