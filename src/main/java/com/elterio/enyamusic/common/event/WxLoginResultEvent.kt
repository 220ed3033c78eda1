package com.elterio.enyamusic.common.event

/**
 * 微信授权结果：code 仅在授权成功时非空；wxSourceType 为发起授权的页面
 */
class WxLoginResultEvent(
    val isWxLogin: Boolean,
    val code: String,
    val errCode: Int,
    val wxSourceType: WxSourceType
)
