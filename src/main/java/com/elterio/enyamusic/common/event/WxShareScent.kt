package com.elterio.enyamusic.common.event

/**
 * What a WeChat share was started from, and how it ended.
 */
enum class WxShareScent {
    NONE, SHARE_H5, ERROR
}
