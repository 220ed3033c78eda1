/*
 * Loads the saved user JSON from DataStore, copies its token and id into ApiConfig, and registers
 * the user as the Koin property "user".
 */
package cyvotec.koin

import com.elterio.enyamusic.common.model.User
import app.util.JsonUtils
import com.evrilin.android.common.utils.DataStoreUtils
import app.api.config.ApiConfig
import org.koin.core.component.KoinComponent

object AppKoin : KoinComponent {
    /**
     * 获取json字符串生成用户对象
     */
    fun initUser() {
        val userStr = DataStoreUtils.getData("KEY_USER", "")
        // An empty stored string yields a default User() instead of being parsed.
        val user = if (userStr.isEmpty()) User() else JsonUtils.toObject(userStr, User::class.java)
        //设置Token
        if (user.token.isNotEmpty()) {
            ApiConfig.instance.token = user.token
        }
        //设置用户id
        if (user.id.isNotEmpty()) {
            ApiConfig.instance.userId = user.id
        }
        // Set even for the default user.
        getKoin().setProperty("user", user)
    }
}
