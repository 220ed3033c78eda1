/*
 * The second step of the forgot-password flow. The verify-code view shows where the code was sent
 * and starts its countdown, and its callbacks go to ForgetPwdPresenter. A resend asks the
 * presenter to send again, and onCodeSent restarts the countdown. A completed code is checked, and
 * onCodeChecked passes the same data on to NewPwdActivity and closes this page.
 */
package com.elterio.enyamusic.me.activity

import android.content.Intent
import app.me.binding.ActivityLoginCodeBinding
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.me.model.trans.TransLoginCodeData
import com.elterio.enyamusic.me.presenter.ForgetPwdPresenter
import com.elterio.enyamusic.me.view.LoginVerifyCodeView

/**
 * 忘记密码：输入短信验证码，校验通过后设置新密码（Intent extra "data": TransLoginCodeData）
 */
class LoginCodeActivity : BaseBindingActivity<ActivityLoginCodeBinding>(), LoginVerifyCodeView.LoginVerifyCodeCallBack,
    ForgetPwdPresenter.IForgetPwdView {

    private lateinit var data: TransLoginCodeData

    private val presenter by lazy { ForgetPwdPresenter(this, this) }

    override fun initIntent() {
        // The extra must be present: the non-null cast throws if it is missing, and later methods
        // read data without a check.
        data = intent.getSerializableExtra("data") as TransLoginCodeData
    }

    override fun initView() {
        binding?.verifyCodeView?.apply {
            setILoginVerifyCodeCallBack(this@LoginCodeActivity)
            showSentHint(data.regionCode, data.loginPhone)
            startCountdown()
        }
    }

    override fun onResendRequested() {
        presenter.sendCode(data.loginPhone, data.regionCode)
    }

    override fun onCodeComplete(code: String) {
        presenter.checkCode(data.loginPhone, data.regionCode, code)
    }

    override fun onCodeSent() {
        binding?.verifyCodeView?.startCountdown()
    }

    override fun onCodeChecked() {
        startActivity(Intent(this, NewPwdActivity::class.java).putExtra("data", data))
        finish()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy, so the countdown does not keep running after the page
        // is gone.
        binding?.verifyCodeView?.cancelCountdown()
        super.onDestroy()
    }
}
