package com.elterio.enyamusic.common.model

/** A row of the MIDI sheet's style list; "-1" is the favourites entry; itemSize = MIDIs in the style. */
data class HighDrumBottomViewLeftStyle(
    val styleId: String,
    val styleName: String,
    val vipType: Int,
    val isRead: Boolean,
    val itemSize: Int
)
