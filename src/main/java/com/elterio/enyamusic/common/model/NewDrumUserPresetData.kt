package com.elterio.enyamusic.common.model

import android.content.Context
import app.util.MediaUtils
import java.io.Serializable

/**
 * A drum the user made (/api/content/drumTwo/userDrumList): its style, kit (guZuId) and preset.
 */
class NewDrumUserPresetData : Serializable {
    var id: String = ""
    var styleId: String = ""
    var guZuId: String = ""
    var createTime: String = ""
    var shareMp3Url: String? = null
    var styleSF2Url: String = ""
    lateinit var defaultConfig: NewDrumStylePresetData

    /** Text after the last "/" of styleSF2Url. */
    val sf2DownFileName: String get() = styleSF2Url.substring(styleSF2Url.lastIndexOf("/") + 1)

    /** Where DrumDownUtil saves the kit. */
    fun getSf2DownFilePath(context: Context): String = MediaUtils.getDrumPath(context, sf2DownFileName)
}
