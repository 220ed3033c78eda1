package com.elterio.enyamusic.common.model

/**
 * A collected drum pattern from the collection list (type 7).
 */
class FavorMidiData : BaseMidiData() {

    /** The pattern as a plain midi, marked collected. */
    fun toBaseMidiData(): BaseMidiData = StyleMidiData.fromBaseMidiData(this).also { it.favoriteFlag = 1 }
}
