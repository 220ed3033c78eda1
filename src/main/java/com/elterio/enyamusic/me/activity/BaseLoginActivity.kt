/*
 * Base class for login screens that receives LoginPresenter callbacks. The presenter reports
 * results through the overrides here. On success, the login result goes to LoginUtil and an
 * "app_login" analytics event is sent with a success status. On error, the message is shown as a
 * toast and the same event is sent with a failure status and the message. WeChat authorisation
 * results enter through wxLoginSuccess and wxLoginFailed, which pass them to the presenter or to
 * the error path. Subclasses reach the presenter through getLoginPresenter.
 */
package com.elterio.enyamusic.me.activity

import android.content.Intent
import androidx.viewbinding.ViewBinding
import app.me.utils.LoginUtil
import app.util.ARouterUtil
import app.util2.AnalyticsTracker
import app.util2.Logger
import app.util2.ToastUtils
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.me.model.LoginData
import com.elterio.enyamusic.me.model.LoginType
import com.elterio.enyamusic.me.presenter.LoginPresenter
import org.json.JSONObject
import org.koin.android.ext.android.getKoin

open class BaseLoginActivity<T : ViewBinding> : BaseBindingActivity<T>(), LoginPresenter.ILoginPresenter {
    /**
     * Built on first access and then reused, so every call through getLoginPresenter goes to the
     * same presenter.
     */
    private val presenterLazy by lazy { LoginPresenter(this, this) }
    override fun initView() {}
    override fun getPhoneVerifyCodeSuc() {}
    override fun sendEmailSuc() {
        startActivity(Intent(this, MailSendSuccessActivity::class.java))
    }

    override fun loginSuc(loginType: LoginType, result: LoginData) {
        // The login result is handed to LoginUtil before the success analytics event is sent.
        LoginUtil.loginSuccess(this, result, false)
        sendLoginSucCp(loginType)
    }

    override fun loginByOneKeyComplete() {

    }

    override fun goWxBind(loginData: LoginData) {
        // Forwards the WeChat profile fields from the login result to the bind-phone screen.
        ARouterUtil.goToBindPhone(
            loginData.openId,
            loginData.unionId,
            loginData.nickname,
            loginData.headImgUrl,
            loginData.sex
        )
    }

    fun getLoginPresenter() = presenterLazy


    override fun loginError(loginType: LoginType, msg: String) {
        ToastUtils.show(msg);
        sendLoginErrorCp(loginType, msg)
    }

    fun sendLoginErrorCp(loginType: LoginType, msg: String) {
        // Any exception from building the JSON or sending the event is only logged, so analytics
        // problems do not interrupt the login flow.
        try {
            val params = JSONObject()
            params.put("type", loginType.typeStr)
            params.put("status", "失败")
            params.put("msg", msg)
            // The tracker is looked up from Koin on each call instead of being stored in a field.
            getKoin().get<AnalyticsTracker>().trackEvent("app_login", params)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun sendLoginSucCp(loginType: LoginType) {
        try {
            val params = JSONObject()
            params.put("type", loginType.typeStr)
            params.put("status", "成功")
            getKoin().get<AnalyticsTracker>().trackEvent("app_login", params)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }
    /*---------------微信登录 start------------*/
    fun wxLoginSuccess(wxCode: String) {
        getLoginPresenter().loginByWx(wxCode)
    }

    fun wxLoginFailed(errCode: Int) {
        // Hides the loading indicator first. It then reports the failure through loginError with
        // type WECHAT and an empty message, which shows the toast and sends the failure event.
        dismissLoading()
        loginError(LoginType.WECHAT, "")
    }
    /*---------------微信登录 end------------*/
}
