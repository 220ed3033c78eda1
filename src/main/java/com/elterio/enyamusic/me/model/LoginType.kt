/*
 * Five login methods, each carrying a fixed Chinese label.
 */
package com.elterio.enyamusic.me.model

/**
 * 登录方式，typeStr 为统计上报用的名称
 */
enum class LoginType(val typeStr: String) {
    EMAIL("邮箱"),
    WECHAT("微信"),
    ONE_KEY("一键登录"),
    PWD("密码"),
    PHONE("验证码")
}
