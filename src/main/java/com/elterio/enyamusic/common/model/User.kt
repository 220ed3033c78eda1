package com.elterio.enyamusic.common.model

import java.io.Serializable

/**
 * The signed-in user (empty when signed out), kept as the Koin property "user" and saved as JSON.
 */
class User : Serializable {
    var token: String = ""
    var id: String = ""
    var nickname: String = ""
    var avatarUrl: String = ""
    var region: String = ""
    var birthday: String = ""
    var intro: String = ""
    var phone: String = ""
    var regionCode: String = "86"

    /** 0 not set, 1 male, 2 female. */
    var gender: Int = 0
    var isSetPwd: Int = 0
    var collectInfo: Int = 0

    /** 1 when the account is bound to WeChat. */
    var isBindWx: Int = 0
    var roleVos: ArrayList<RoleModel>? = null
}
