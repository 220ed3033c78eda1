package com.elterio.enyamusic.common.model.trans

import java.io.Serializable

/**
 * Route payload of the web page (/common/web), read as intentData.
 */
data class TransH5Data(
    val title: String,
    val url: String,
    val isShowTitle: Boolean = true,
    val isNotAbleCapture: Boolean = false
) : Serializable
