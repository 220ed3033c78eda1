/*
 * Adds the app's common query parameters to a URL: version, channel, system type, device id, user
 * id and status bar height, plus app, token and source when they apply. Values come from
 * ApiConfig, the stored user and the AppSettingModel supplied by Koin. The status bar height is
 * measured once and cached on that model.
 */
package app.util

import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.common.model.AppSettingModel
import com.luck.picture.lib.tools.ScreenUtils
import app.api.config.ApiConfig
import java.net.URLEncoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.util.UserSPUtil as UserSpUtil

object UrlUtils : KoinComponent {

    /**
     * 在url后拼接公共参数
     */
    fun appendToken(url: String, source: String = ""): String {
        val builder = StringBuilder(url)
        // Separator choice: "a?x=1" gets "&", "a?" gets nothing, and "a" gets "?".
        val start = if (url.contains("?")) {
            if (url.takeLast(1) != "?") {
                "&"
            } else {
                ""
            }
        } else {
            "?"
        }

        // A height of zero counts as not yet measured, so the height is measured and stored once.
        if (get<AppSettingModel>().statusBarHeight == 0) {
            get<AppSettingModel>().statusBarHeight = ScreenUtils.getStatusBarHeight(BizCommonConstants.application)
        }
        builder.append(start)
        val apiConfig = ApiConfig.getInstance()
        builder.append("version=" + apiConfig.version)
        builder.append("&")
        builder.append("channel=" + apiConfig.channel)
        builder.append("&")
        builder.append("systemType=" + 1)
        builder.append("&")
        builder.append("device_id=" + apiConfig.deviceId)
        builder.append("&")
        builder.append("userId=" + UserSpUtil.getUser().id)
        builder.append("&")
        builder.append("statusBarHeight=" + get<AppSettingModel>().statusBarHeight)
        // The app parameter is left out when app is empty.
        if (apiConfig.app.isNotEmpty()) {
            builder.append("&")
            builder.append("app=" + apiConfig.app)
        }
        // Any occurrence of "token" in the URL skips this, including a path segment.
        if (!url.contains("token") && UserSpUtil.getUser().token.isNotEmpty()) {
            builder.append("&")
            builder.append("token=" + UserSpUtil.getUser().token)
        }

        if (source.isNotEmpty()) {
            builder.append("&")
            // Only source is URL-encoded; the other values are appended as they are.
            builder.append("source=" + URLEncoder.encode(source))
        }

        return builder.toString()
    }
}
