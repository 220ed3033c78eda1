package com.elterio.enyamusic.common.model

import java.io.Serializable

/**
 * A role the user holds (e.g. VIP), with its type and, for timed roles, its end (epoch ms, 0 = none).
 */
class RoleModel : Serializable {
    var roleType: Int = 0
    var roleName: String = ""
    var expireTime: Long = 0

    companion object {
        const val ROLE_VIP = 2

        /** True when the list holds a VIP role that has not expired. */
        @JvmStatic
        fun checkUserHasVip(roleVos: List<RoleModel>?): Boolean =
            roleVos?.any { it.roleType == ROLE_VIP && (it.expireTime == 0L || it.expireTime > System.currentTimeMillis()) } == true
    }
}
