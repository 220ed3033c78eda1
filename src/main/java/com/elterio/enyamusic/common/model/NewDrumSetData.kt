package com.elterio.enyamusic.common.model

import java.io.Serializable

/**
 * A drum set (kit, /api/content/drumGroup/list) offered on the drum-set selection page: its sound
 * font, cover and VIP lock (vipType 1, isRead = unlocked).
 */
class NewDrumSetData : Serializable {
    var id: String = ""
    var name: String = ""
    var coverUrl: String = ""
    var sf2Url: String = ""
    var vipType: Int = 0
    var isRead: Boolean = false
    var isSelected: Boolean = false
}
