package com.elterio.enyamusic.common.model.trans

import java.io.Serializable

/**
 * Route payload, read by the target page as intentData.
 */
data class TransMessageDetailData(
    val realName: String,
    val avaUrl: String,
    val operationId: String
) : Serializable
