package com.elterio.enyamusic.common.event

/**
 * A collected-score folder list of this musical type changed; folder pages reload on resume.
 */
data class MusicDirRefreshEvent(val musicalType: Int)
