package com.elterio.enyamusic.tools.model

/** Whether a looper track row plays alone, with all tracks, or not at all. */
enum class TrackClickStatus {
    NORMAL, SINGLE_PLAY, ALL_PLAY
}
