/*
 * Holds the mutable settings and status of one loop track, from its id and volume to its effect
 * levels.
 */
package com.elterio.enyamusic.tools.model

class LoopTrackData(
    var id: Long = 0,
    var type: LoopTrackDataType = LoopTrackDataType.NORMAL,
    var trackStatus: TrackStatus = TrackStatus.BLANK,
    var trackClickStatus: TrackClickStatus = TrackClickStatus.NORMAL,
    var volume: Float = 0.5f,
    var trackName: String = ""
) {
    var isEffectOn: Boolean = false
    var isPlaying: Boolean = false
    var reverb: Int = 0
    var echo: Int = 0
    var chorus: Int = 0

    /**
     * Resets only the id, volume, status and effect settings; type, trackClickStatus, trackName
     * and isPlaying keep their current values.
     */
    fun clear() {
        id = 0
        volume = 0.5f
        trackStatus = TrackStatus.BLANK
        isEffectOn = false
        echo = 0
        reverb = 0
        chorus = 0
    }
}
