/*
 * The first step of the forgot-password flow. The send-code view collects a phone, and this page
 * asks ForgetPwdPresenter to send a code with the current regionCode. On onCodeSent, phone and
 * regionCode are packed into TransLoginCodeData for LoginCodeActivity, and this page closes.
 * regionCode comes from the launching intent and falls back to 86; a region result can change it.
 */
package com.elterio.enyamusic.me.activity

import android.app.Activity
import android.content.Intent
import app.me.binding.ForgetPasswordBinding
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.me.model.trans.TransLoginCodeData
import com.elterio.enyamusic.me.presenter.ForgetPwdPresenter
import com.elterio.enyamusic.me.view.LoginSendCodeView

/**
 * 忘记密码：填写手机号，发送验证码
 */
class LoginForgetPwdActivity : BaseBindingActivity<ForgetPasswordBinding>(), LoginSendCodeView.SendCodeCallback,
    ForgetPwdPresenter.IForgetPwdView {

    private var regionCode = "86"
    private var phone = ""

    private val presenter by lazy { ForgetPwdPresenter(this, this) }

    override fun initView() {
        regionCode = intent.getStringExtra("regionCode") ?: regionCode
        binding?.sendCodeView?.apply {
            setLoginTitle("忘记密码")
            setRegionCode(regionCode)
            setILoginSendCodeCallBack(this@LoginForgetPwdActivity)
        }
    }

    override fun onSendCode(phone: String) {
        // Kept because onCodeSent receives no phone and must build the next page's data from this
        // field.
        this.phone = phone
        presenter.sendCode(phone, regionCode)
    }

    override fun onCodeSent() {
        startActivity(
            Intent(this, LoginCodeActivity::class.java)
                .putExtra("data", TransLoginCodeData(phone, regionCode, 0, false))
        )
        finish()
    }

    /**
     * The code is checked on the next page, so this callback has nothing to do here.
     */
    override fun onCodeChecked() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1) {
            regionCode = data.getStringExtra("regionCode") ?: regionCode
            // Only request code 1 with RESULT_OK and data updates the code; a result without the
            // extra keeps the current one.
            binding?.sendCodeView?.setRegionCode(regionCode)
        }
    }
}
