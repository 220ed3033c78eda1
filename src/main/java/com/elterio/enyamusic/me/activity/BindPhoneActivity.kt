/*
 * Collects a phone number and a verification code from a LoginPhoneView and binds that phone to
 * the account described by the routed intentData, through BindPhonePresenter. The view calls back
 * into getCode and complete. getCode asks the presenter to send a code, and its success callback
 * starts the countdown and later focuses the code field. complete checks both fields and submits
 * them with regionCode, and bindSuc then finishes the flow as a login. regionCode starts as "86"
 * and changes only through an activity result.
 */
package com.elterio.enyamusic.me.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.util2.KeyboardUtils
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.trans.TransLoginBindPhoneData
import app.me.binding.ActivityLoginBindPhoneBinding
import com.elterio.enyamusic.me.model.LoginData
import com.elterio.enyamusic.me.presenter.BindPhonePresenter
import app.me.utils.LoginUtil
import com.elterio.enyamusic.me.view.LoginPhoneView

/**
 * 功能 ：绑定手机号页面
 */
@Route(path = "/me/bind_phone")
class BindPhoneActivity : BaseBindingActivity<ActivityLoginBindPhoneBinding>(), LoginPhoneView.ILoginPhoneCallBack,
    BindPhonePresenter.IBindPhonePresenter {

    /**
     * 区号
     */
    private var regionCode = "86"

    /**
     * 绑定手机号需要传递的数据
     */
    @Autowired
    lateinit var intentData: TransLoginBindPhoneData

    /**
     * 绑定手机号代理对象
     */
    private val bindPhonePresenter: BindPhonePresenter by lazy {
        // Created on first use from getCode or complete, with this activity passed twice because
        // it implements IBindPhonePresenter.
        BindPhonePresenter(this, this)
    }


    /**验证码输入框弹出键盘*/
    private fun hideCodeKeyboard(binding: ActivityLoginBindPhoneBinding) {
        // Called 500 ms after a code is sent, so typing can continue straight into the code field.
        KeyboardUtils.showSoftInputView(binding.loginPhoneView.getEtCode())
    }

    /**手机号输入框弹出键盘*/
    private fun hidePhoneKeyboard(binding: ActivityLoginBindPhoneBinding) {
        KeyboardUtils.showSoftInputView(binding.loginPhoneView.getEtPhone())
    }

    /**
     * 绑定手机号成功
     */
    override fun bindSuc(loginData: LoginData) {
        // A successful bind is handled as a completed login with the LoginData the presenter
        // returns.
        LoginUtil.loginSuccess(this, loginData, false)
    }

    /**
     * 提交信息去绑定手机号
     */
    override fun complete() {
        //隐藏键盘
        KeyboardUtils.hideSoftInput(this)
        // If binding is null, nothing is checked or sent. The return inside apply leaves complete
        // itself, so an empty phone stops before the code is checked.
        binding?.apply {
            if (TextUtils.isEmpty(loginPhoneView.getPhone())) {
                showToast("请填写手机号")
                return
            }
            if (TextUtils.isEmpty(loginPhoneView.getCode())) {
                showToast("请填写验证码")
                return
            }

            // intentData must already be injected by the router here, since reading an
            // uninitialised lateinit property throws.
            bindPhonePresenter.bindPhone(
                intentData,
                loginPhoneView.getPhone(),
                regionCode,
                loginPhoneView.getCode()
            )
        }
    }

    /**
     * 验证码发送成功
     */
    override fun getPhoneVerifyCodeSuc() {
        binding?.apply {
            showToast("验证码发送成功")
            loginPhoneView.startCountDown()
            // The code field gets the keyboard only after the countdown has started, 500 ms later.
            postDelayed({ hideCodeKeyboard(this) }, 500)
        }
    }

    /**
     * 获取验证码
     */
    override fun getCode() {
        // The phone is checked before the region code. An empty regionCode can only come from a
        // result extra holding an empty string.
        binding?.let {
            //隐藏键盘
            KeyboardUtils.hideSoftInput(this)

            if (TextUtils.isEmpty(it.loginPhoneView.getPhone())) {
                showToast("请填写手机号")
                return
            }
            if (TextUtils.isEmpty(regionCode)) {
                showToast("请选择手机区号")
                return
            }
            bindPhonePresenter.getPhoneVerifyCode(it.loginPhoneView.getPhone(), regionCode)
        }
    }

    /**
     * The region, the button label and the callback are set before any user action, so getCode and
     * complete can already see regionCode.
     */
    override fun initView() {
        binding?.apply {
            loginPhoneView.setRegionCode(regionCode)
            loginPhoneView.setLoginText("完成")
            loginPhoneView.setILoginPhoneCallBack(this@BindPhoneActivity)
            // The phone field is focused only after the callback and region are set, 500 ms later.
            postDelayed({ hidePhoneKeyboard(this) }, 500)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries data is used, and only for request code 1. A missing
        // regionCode extra keeps the current value, for example "86".
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 1) {
                regionCode = data.getStringExtra("regionCode") ?: regionCode
                binding?.loginPhoneView?.setRegionCode(regionCode)
            }
        }
    }
}
