package com.elterio.enyamusic.common.model.trans

import java.io.Serializable

/**
 * Route payload, read by the target page as intentData.
 */
data class TransMyNewMusicsTypeData(
    val type: String = "已弹"
) : Serializable
