package com.elterio.enyamusic.common.model.trans

import java.io.Serializable

/**
 * Route payload, read by the target page as intentData.
 */
data class TransCollectMusicDirDetailData(
    val dirName: String,
    val dirId: String,
    val musicalType: Int
) : Serializable
