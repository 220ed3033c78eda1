package com.elterio.enyamusic.common.model

/**
 * A collection folder (/api/content/favorites/list). type, isSelected, actionMode and isLastLine
 * are set on the phone, not by the server.
 */
data class MyCollectDirData(
    val id: String,
    val name: String,
    var count: Int = 0,
    var type: CollectDirType = CollectDirType.USER
) {
    var mainPic: String? = null
    var selectFlag: Int = 0
    var isSelected: Boolean = false
    var actionMode: ActionMode = ActionMode.NORMAL
    var isLastLine: Boolean = false
}
