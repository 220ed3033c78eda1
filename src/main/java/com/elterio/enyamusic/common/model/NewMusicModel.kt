package com.elterio.enyamusic.common.model

/**
 * A score in a list (column pages, bought scores, history, likes).
 */
open class NewMusicModel {
    var id: String = ""
    var name: String? = null
    var fileType: Int = 0
    var difficultyLevel: Int = 0
    var originalTone: String? = null
    var musicTypeStr: String? = null
    var flags: ArrayList<Int>? = null
    var musicians: ArrayList<NewMusicianBean>? = null
    var payAmountStr: String? = null
    var musicianName: String? = null
    var musicTypeName: String? = null
    var formatVisitCount: String? = null
}
