package com.elterio.enyamusic.common.model.trans

import java.io.Serializable

/**
 * Route payload, read by the target page as intentData.
 */
data class TransCouponSelectData(
    val courseId: String,
    val couponId: String
) : Serializable
