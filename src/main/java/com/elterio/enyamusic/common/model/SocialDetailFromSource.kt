package com.elterio.enyamusic.common.model

/**
 * The list a social post was opened from.
 */
enum class SocialDetailFromSource {
    GUANGCHANG, FAVOR, USERMAIN
}
