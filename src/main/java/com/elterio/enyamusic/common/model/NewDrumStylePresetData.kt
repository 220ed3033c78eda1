package com.elterio.enyamusic.common.model

import java.io.Serializable

/**
 * A drum style preset: tempo, time signature and its tracks (configJson).
 */
class NewDrumStylePresetData(
    var styleId: String = "",
    var name: String = "",
    var bpm: Int = 0,
    var beat: String = "",
    var configJson: ArrayList<StyleMidiData> = arrayListOf()
) : Serializable {
    var id: String = ""
    var isSelected: Boolean = false
}
