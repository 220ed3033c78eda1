package com.elterio.enyamusic.common.model

import java.io.Serializable

/**
 * A drum style (/api/content/drumTwo/drumStyleList): cover, VIP lock (vipType 1, isRead = unlocked),
 * its default preset and, once loaded, its presets. mIsSelect: expanded in the style list.
 */
class NewDrumStyleData : Serializable {
    var styleId: String = ""
    var styleName: String = ""
    var coverUrl: String = ""
    var vipType: Int = 0
    var isRead: Boolean = false
    var mIsSelect: Boolean = false
    var defaultConfig: NewDrumStylePresetData = NewDrumStylePresetData()
    var presetList: ArrayList<NewDrumStylePresetData>? = null
}
