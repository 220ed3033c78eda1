/*
 * Completes a login by storing the returned credentials, updating the API config, announcing the
 * event and routing to the next screen. loginSuccess writes the token, id and collect flag into
 * the stored user. It copies them into ApiConfig, saves the user, and records whether the login
 * was third-party. It then posts LoginSuccessEvent, empties cached lists and tags analytics.
 * International builds always go to the home screen.
 */
package app.me.utils

import android.app.Activity
import android.content.Context
import app.api.config.ApiConfig
import app.util.AppForegroundTracker
import app.util.ARouterUtil
import app.util.UserSPUtil as UserSpUtil
import app.util2.AnalyticsTracker
import app.util2.EventBus
import com.elterio.enyamusic.common.event.LoginSuccessEvent
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.me.model.LoginData
import com.evrilin.android.common.utils.DataStoreUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object LoginUtil : KoinComponent {

    fun loginSuccess(activity: Activity, loginData: LoginData, isThirdLogin: Boolean = false) {
        //保存Token到SP
        val user = UserSpUtil.getUser()
        user.token = loginData.token
        user.id = loginData.id ?: ""
        user.collectInfo = loginData.isCollectInfo
        ApiConfig.getInstance().token = user.token
        ApiConfig.getInstance().userId = user.id
        UserSpUtil.saveUser()
        DataStoreUtils.putData("KEY_IS_THIRD_LOGIN", isThirdLogin)
        get<EventBus>().post(LoginSuccessEvent())
        AppForegroundTracker.getInstance().updateLastActiveTime()
        // Empties four lists on the shared AppSettingModel, so no entries loaded before this login
        // remain.
        get<AppSettingModel>().drumStyleList.clear()
        get<AppSettingModel>().drumSetList.clear()
        get<AppSettingModel>().allStyleMidiList.clear()
        get<AppSettingModel>().devices.clear()
        //统计打开乐器
        get<AnalyticsTracker>().setUserId(loginData.id)
        get<AnalyticsTracker>().setProperty(
            "current_instrument",
            get<AppSettingModel>().currentInstrument.getTypeName(activity)
        )
        if (get<AppSettingModel>().isInternationApp) {
            //国际版直接到首页
            ARouterUtil.goToHome()
            return
        }
        // The flag defaults to false, so when nothing has been stored the user is sent to
        // instrument selection.
        val type = DataStoreUtils.getBooleanData(
            "KEY_MUSICAL_IS_SELECT",
            false
        )
        if (type) {
            //直接到首页
            ARouterUtil.goToHome()
        } else {
            //去选择乐器
            ARouterUtil.goToSelectMusical()
        }
    }

    /**
     * Stores the agreement flag under KEY_AGREE_PROTOCOL and overwrites any earlier value.
     */
    fun setPermitProtocolAgree(context: Context?, isAgree: Boolean) {
        DataStoreUtils.putData("KEY_AGREE_PROTOCOL", isAgree)
    }
}
