package com.elterio.enyamusic.common.model.trans

import java.io.Serializable

/**
 * Route payload, read by the target page as intentData.
 */
data class TransMusicCompetitionData(
    val id: String,
    val jumpType: String = "",
    val jumpId: String = "",
    val source: String
) : Serializable
