package com.elterio.enyamusic.common.model.trans

import java.io.Serializable

/**
 * Route payload, read by the target page as intentData.
 */
data class TransRecordScoreData(
    val name: String,
    val type: Int,
    val jisu: Int = 0
) : Serializable
