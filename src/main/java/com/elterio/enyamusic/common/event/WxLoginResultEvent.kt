package com.elterio.enyamusic.common.event

/**
 * 微信授权结果：code 为空表示授权失败或取消（errCode）
 */
class WxLoginResultEvent(val isLogin: Boolean, val code: String, val errCode: Int, val sourceType: WxSourceType)
