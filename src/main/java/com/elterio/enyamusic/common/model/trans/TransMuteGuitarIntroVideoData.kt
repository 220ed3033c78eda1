package com.elterio.enyamusic.common.model.trans

import java.io.Serializable

/**
 * Route payload, read by the target page as intentData.
 */
data class TransMuteGuitarIntroVideoData(
    val videoUrl: String,
    val videoCover: String,
    val videoTitle: String,
    val videoSize: String
) : Serializable
