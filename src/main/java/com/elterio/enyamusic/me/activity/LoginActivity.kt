/*
 * The login page wires a phone-code login view and a password login view inside loginContent, plus
 * buttons for mail login, Wx login, the protocol agreement and the terms and privacy pages. Both
 * views call back into this activity. It checks the inputs, shows a toast for the first missing
 * field and passes phone, regionCode and the secret to the inherited login presenter. Wx
 * authorization results arrive as main-thread events through the EventBus registered in initView
 * and unregistered in onDestroy. Both login views share regionCode, which is replaced when a
 * region result comes back.
 */
package com.elterio.enyamusic.me.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.me.binding.ActivityLoginBinding
import app.me.utils.LoginUtil
import app.util.ARouterUtil
import app.util.WxManager
import app.util2.EventBus
import app.util2.KeyboardUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.elterio.enyamusic.common.event.WxLoginResultEvent
import com.elterio.enyamusic.common.event.WxSourceType
import com.elterio.enyamusic.common.model.AppH5UrlModel
import com.elterio.enyamusic.me.R
import com.elterio.enyamusic.me.view.LoginPhoneView
import com.elterio.enyamusic.me.view.LoginPwdView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get

/**
 * 登录页：手机号验证码登录，其他登录方式入口
 */
@Route(path = "/me/login")
class LoginActivity : BaseLoginActivity<ActivityLoginBinding>(), LoginPhoneView.ILoginPhoneCallBack,
    LoginPwdView.ILoginPwdCallBack {

    /**
     * 区号
     */
    private var regionCode = "86"

    override fun initView() {
        // Registered here and unregistered in onDestroy, so onWxLoginResult only receives events
        // while the page exists.
        get<EventBus>().register(this)
        binding?.apply {
            val phoneView = loginContent.findViewById<LoginPhoneView>(R.id.loginPhoneView)
            // Both views get the same code, and onActivityResult updates both again so they stay
            // in step.
            phoneView.setRegionCode(regionCode)
            phoneView.setLoginText("登录")
            phoneView.setILoginPhoneCallBack(this@LoginActivity)
            val pwdView = loginContent.findViewById<LoginPwdView>(R.id.loginPwdView)
            pwdView.setRegionCode(regionCode)
            pwdView.setILoginPwdCallBack(this@LoginActivity)
            loginMail.setOnClickListener { startActivity(Intent(this@LoginActivity, LoginMailActivity::class.java)) }
            loginWechat.setOnClickListener { WxManager.instance.goToWxLogin(WxSourceType.LOGIN) }
            loginPhone.setOnClickListener {
                // Switching between the two views only swaps visibility, so text typed into the
                // hidden view is kept.
                pwdView.visibility = View.GONE
                phoneView.visibility = View.VISIBLE
                KeyboardUtils.showSoftInputView(phoneView.getEtPhone())
            }
            loginPwd.setOnClickListener {
                phoneView.visibility = View.GONE
                pwdView.visibility = View.VISIBLE
            }
            loginAgree.setOnClickListener {
                ivAgree.isSelected = !ivAgree.isSelected
                // The new selected state is passed to LoginUtil on every toggle.
                LoginUtil.setPermitProtocolAgree(this@LoginActivity, ivAgree.isSelected)
            }
            protocolPermit.setOnClickListener {
                // The URL comes from the injected AppH5UrlModel, with an app parameter appended
                // after &.
                ARouterUtil.goToWeb("用户服务条款", get<AppH5UrlModel>().permitUrl + "&app=" + "4", true)
            }
            protocolPrivacy.setOnClickListener {
                ARouterUtil.goToWeb("隐私保护指引", get<AppH5UrlModel>().privateUrl + "&app=" + "4", true)
            }
        }
    }

    /**
     * Looks the view up on every call instead of caching it, and yields null once binding is null,
     * so callers return early.
     */
    private fun phoneView(): LoginPhoneView? = binding?.loginContent?.findViewById(R.id.loginPhoneView)

    /**
     * 密码登录
     */
    override fun onPwdLogin(phone: String, pwd: String) {
        KeyboardUtils.hideSoftInput(this)
        // The phone is checked before the password, so with both empty only the phone toast shows.
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写手机号")
            return
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请填写密码")
            return
        }
        getLoginPresenter().loginByPwd(phone, regionCode, pwd)
    }

    /**
     * 忘记密码：验证手机号后设置新密码
     */
    override fun onForgetPwd(phone: String) {
        // Only regionCode is passed on; the phone argument is not forwarded.
        startActivity(Intent(this, LoginForgetPwdActivity::class.java).putExtra("regionCode", regionCode))
    }

    /**
     * 获取验证码
     */
    override fun getCode() {
        val phoneView = phoneView() ?: return
        KeyboardUtils.hideSoftInput(this)
        if (TextUtils.isEmpty(phoneView.getPhone())) {
            showToast("请填写手机号")
            return
        }
        // The phone is read from the view twice: once for the empty check and once for the
        // request.
        getLoginPresenter().getPhoneVerifyCode(phoneView.getPhone(), regionCode)
    }

    /**
     * 验证码发送成功
     */
    override fun getPhoneVerifyCodeSuc() {
        showToast("验证码发送成功")
        phoneView()?.apply {
            // The resend countdown starts only after the send is reported as successful; focus
            // then moves to the code field.
            startCountDown()
            KeyboardUtils.showSoftInputView(getEtCode())
        }
    }

    /**
     * 验证码登录
     */
    override fun complete() {
        val phoneView = phoneView() ?: return
        KeyboardUtils.hideSoftInput(this)
        if (TextUtils.isEmpty(phoneView.getPhone())) {
            showToast("请填写手机号")
            return
        }
        // Runs only after the phone check passes, so one attempt never shows two toasts.
        if (TextUtils.isEmpty(phoneView.getCode())) {
            showToast("请填写验证码")
            return
        }
        getLoginPresenter().loginByCode(phoneView.getPhone(), regionCode, phoneView.getCode())
    }

    /**
     * 微信授权返回（WXEntryActivity）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxLoginResult(event: WxLoginResultEvent) {
        // Events from other Wx flows are ignored, since the same event type carries its source.
        if (event.wxSourceType != WxSourceType.LOGIN) return
        // A non-empty code counts as success; an empty one passes errCode to the inherited failure
        // handler.
        if (event.code.isNotEmpty()) wxLoginSuccess(event.code) else wxLoginFailed(event.errCode)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches the activity during teardown.
        get<EventBus>().unregister(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK and data is handled; a result without the regionCode
        // extra keeps the current code.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1) {
            regionCode = data.getStringExtra("regionCode") ?: regionCode
            phoneView()?.setRegionCode(regionCode)
            binding?.loginContent?.findViewById<LoginPwdView>(R.id.loginPwdView)?.setRegionCode(regionCode)
        }
    }
}
