/*
 * Keeps the logged-in User as a Koin property named "user" and mirrors it as JSON in DataStore
 * under "KEY_USER". The getters read that property, setUser replaces it while keeping the current
 * token, and clearUser puts an empty User in its place, blanks the ApiConfig credentials and
 * reports analytics. getUser asserts the property is non-null, so it must be set before any getter
 * runs.
 */
package app.util

import android.content.Context
import app.api.config.ApiConfig
import app.util2.AnalyticsTracker
import app.util2.Logger
import com.elterio.enyamusic.common.model.RoleModel
import com.elterio.enyamusic.common.model.User
import com.evrilin.android.common.utils.DataStoreUtils
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent

object UserSPUtil : KoinComponent {

    /**
     * Resets the session to an empty User, persists it, blanks the token and user id and drops
     * stored login keys, then reports time since last activity.
     */
    fun clearUser(context: Context) {
        getKoin().setProperty("user", User())
        saveUser()
        ApiConfig.instance.token = ""
        ApiConfig.instance.userId = ""
        DataStoreUtils.remove("KEY_USER")
        DataStoreUtils.delete("KEY_IS_THIRD_LOGIN")
        val lastActiveTime: Long = AppForegroundTracker.getInstance().lastActiveTime
        if (lastActiveTime != 0L) {
            // Elapsed milliseconds since last activity; for example, 90,500 ms gives 90 seconds
            // after the integer division below.
            val currentTimeMillis: Long = System.currentTimeMillis() - lastActiveTime
            val seconds: Long = currentTimeMillis / 1000
            // only report stays shorter than one day
            if (seconds < 86400) {
                getKoin().get<AnalyticsTracker>().trackStayDuration(currentTimeMillis)
                try {
                    val json = JSONObject()
                    json.put(
                        "second",
                        seconds
                    )
                    getKoin().get<AnalyticsTracker>().submitEvent("submit_app_stay_time", json)
                } catch (e: JSONException) {
                    Logger.logInfo(e.message)
                }
            }
            // Runs whenever a last-active time existed, even when the stay was too long to report.
            AppForegroundTracker.getInstance().updateLastActiveTime()
        }
        // The launch event is sent whether or not a previous active time was recorded.
        getKoin().get<AnalyticsTracker>().trackAppLaunch()
    }

    fun getUser(): User {
        // Throws NullPointerException if the "user" property was never set.
        return getKoin().getProperty<User>("user")!!
    }

    fun getUserId() : String {
        return getUser().id
    }

    fun getUserNickName(): String? {
        return getUser().nickname
    }

    fun getUserAvater(): String? {
        return getUser().avatarUrl
    }

    fun isVip(): Boolean {
        return RoleModel.checkUserHasVip(getUser().roleVos)
    }

    fun saveUser() {
        val sb: String = JsonUtils.toJson(getUser())
        DataStoreUtils.putString("KEY_USER", sb)
    }

    fun setUser(user: User) {
        // Copies the session token from the current user onto the new one, overwriting any token
        // the argument carried.
        user.token = getUser().token
        getKoin().setProperty("user", user)
        saveUser()
    }

}
