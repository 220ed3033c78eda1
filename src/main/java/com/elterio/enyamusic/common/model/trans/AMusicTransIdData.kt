package com.elterio.enyamusic.common.model.trans

import com.elterio.enyamusic.common.model.MusicDetailData
import java.io.Serializable

/**
 * Route payload, read by the target page as intentData.
 */
data class AMusicTransIdData(
    val musicId: String,
    val musicType: Int,
    val showType: Int = 0,
    val checkMusicMode: Int = 0,
    val model: MusicDetailData? = null
) : Serializable
