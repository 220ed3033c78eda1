package com.elterio.enyamusic.common.model.trans

import java.io.Serializable

/**
 * Route payload, read by the target page as intentData.
 */
data class TransYouzanShopData(
    val url: String? = ""
) : Serializable
