package com.elterio.enyamusic.common.event

/**
 * 微信分享结果：成功时为分享场景，取消或失败时为 ERROR
 */
class WxShareEvent(val wxShareScent: WxShareScent)
