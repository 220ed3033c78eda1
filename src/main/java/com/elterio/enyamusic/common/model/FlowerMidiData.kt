package com.elterio.enyamusic.common.model

/**
 * A fill ("flower") pattern from /api/content/drumTwo/allAddFlowerResource. beatType is the number of
 * beats left in the bar it fills; customFlag 1 = chosen by the user; styleIds are the styles it fits.
 */
class FlowerMidiData : BaseMidiData() {
    var name: String = ""
    var styleIds: List<String> = emptyList()
    var beatType: Int = 0
    var customFlag: Int = 0
    var sf2Url: String = ""

    val sf2DownFileName: String get() = sf2Url.substring(sf2Url.lastIndexOf("/") + 1)
}
