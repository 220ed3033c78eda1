package com.elterio.enyamusic.common.model.trans

import com.elterio.enyamusic.common.model.MusicDetailData
import java.io.Serializable

/**
 * Route payload, read by the target page as intentData.
 */
data class TransMusicFeedbackData(
    val musicType: Int,
    val model: MusicDetailData
) : Serializable
