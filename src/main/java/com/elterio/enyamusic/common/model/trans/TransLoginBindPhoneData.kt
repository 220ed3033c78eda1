package com.elterio.enyamusic.common.model.trans

import java.io.Serializable

/**
 * Route payload, read by the target page as intentData.
 */
data class TransLoginBindPhoneData(
    val openId: String,
    val unionId: String,
    val nickname: String,
    val headImgUrl: String,
    val sex: String
) : Serializable
