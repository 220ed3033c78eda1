package com.elterio.enyamusic.common.model

/**
 * A metronome sound from /api/tablature/metronome/list; vipFlag 1 = VIP only.
 */
data class MetronomeModel(val name: String, val vipFlag: Int)
