package com.elterio.enyamusic.common.event

/**
 * 微信分享结果
 */
class WxShareEvent(val scent: WxShareScent)
