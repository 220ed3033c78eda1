/*
 * Maps each WeChat login source to a string tag and back again.
 */
package com.elterio.enyamusic.common.event

/**
 * 微信登录事件来源
 */
enum class WxSourceType(val typeStr: String) {
    LOGIN("auth_login"),
    LOGIN_OTHER("auth_login_other"),
    SETTING("auth_login_setting");

    companion object {
        /**
         * Any unmatched string falls back to LOGIN; for example, "auth_login_setting" maps to
         * SETTING and "other" maps to LOGIN.
         */
        fun fromStr(typeStr: String): WxSourceType {
            return when (typeStr) {
                LOGIN_OTHER.typeStr -> LOGIN_OTHER
                SETTING.typeStr -> SETTING
                else -> LOGIN
            }
        }
    }

}
