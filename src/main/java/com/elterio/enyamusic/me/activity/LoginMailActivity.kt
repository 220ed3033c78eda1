/*
 * Email login screen: the mail view reports login and send-email actions through a callback, and
 * the activity checks the input and forwards it to the login presenter from BaseLoginActivity.
 * Checks run in order (blank email, blank password, password under 6 characters), and the first
 * failure shows a toast and stops. A passing login records an analytics event with the email
 * before loginByEmail is called.
 */
package com.elterio.enyamusic.me.activity

import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.view.LoginMailView
import app.me.binding.LoginMailBinding
import app.util2.KeyboardUtils
import app.util2.Logger
import app.util2.StringUtils
import app.util2.AnalyticsTracker
import org.json.JSONObject
import org.koin.core.component.get

class LoginMailActivity : BaseLoginActivity<LoginMailBinding>() {

    override fun initView() {
        super.initView()
        binding?.apply {
            mailLoginView.setIMailLoginCallBack(object : LoginMailView.IMailLoginCallBack {
                override fun onLogin(mail: String, pwd: String) {
                    gotoLogin(mail, pwd)
                }

                override fun onSendEmail(mail: String) {
                    sendEmail(mail)
                }
            })
            baseTitleLayout.setTitleBackgroundColor(R.color.color_translate)

            // The keyboard opens on the email field 500 ms later, not directly during setup.
            postDelayed({
                KeyboardUtils.showSoftInputView(mailLoginView.emailView)
            }, 500)
        }
    }

    /**
     * The address is forwarded as given, without any of the checks gotoLogin applies.
     */
    private fun sendEmail(email: String) {
        getLoginPresenter().sendEmail(email)
    }

    private fun gotoLogin(mail: String, pwd: String) {
        if (StringUtils.isBlank(mail)) {
            showToast(resources.getString(R.string.login_email_login_email_tips))
            return
        }
        if (StringUtils.isBlank(pwd)) {
            showToast(resources.getString(R.string.login_email_login_pwd_tips))
            return
        }
        // Length counts UTF-16 chars: "12345" (5) is rejected, "123456" passes.
        if (pwd.length < 6) {
            showToast(resources.getString(R.string.login_email_regist_tips_pwd_lenth_international))
            return
        }
        // Tracking errors, including a failed Koin lookup of AnalyticsTracker, are only logged, so
        // the login call below still runs.
        try {
            val json = JSONObject().apply {
                put("email", mail)
            }
            get<AnalyticsTracker>().trackEvent("email_login", json)
        } catch (e: Exception) {
            Logger.logError(e)
        }
        getLoginPresenter().loginByEmail(mail, pwd)
    }
}
