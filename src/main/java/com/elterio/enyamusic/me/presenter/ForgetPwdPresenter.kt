/*
 * Forgot-password presenter with two requests of type TYPE_FORGOT_PWD: sendCode asks for a code
 * and checkCode verifies the code typed for that phone. Both send the phone RSA-encrypted and use
 * a callback built by callback, differing only in the view method run on success.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import app.util2.RsaUtils
import app.util2.ToastUtils
import com.elterio.enyamusic.me.model.type.VerifyCodeType
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

/**
 * 忘记密码：发送验证码，校验验证码
 */
class ForgetPwdPresenter(coroutineScope: CoroutineScope, private val iForgetPwdView: IForgetPwdView) :
    BasePresenter(coroutineScope) {

    interface IForgetPwdView : IBaseView {
        fun onCodeSent()

        fun onCodeChecked()
    }

    private val iEnyaApi by inject<MeApi>()

    /**
     * region is "1" only for regionCode "86"; checkCode sends no region field.
     */
    fun sendCode(phone: String, regionCode: String) {
        requestObj(
            iEnyaApi.getPhoneVerifyCode(
                hashMapOf(
                    "phone" to RsaUtils.encryptByPublicKey(phone),
                    "regionCode" to regionCode,
                    "type" to VerifyCodeType.TYPE_FORGOT_PWD.toString(),
                    "region" to if (regionCode == "86") "1" else "2",
                    "encryptionStatus" to "1"
                )
            ), callback { iForgetPwdView.onCodeSent() })
    }

    /**
     * The code is passed as typed; only the phone is encrypted.
     */
    fun checkCode(phone: String, regionCode: String, verifyCode: String) {
        requestObj(
            iEnyaApi.checkVerifyCode(
                hashMapOf(
                    "phone" to RsaUtils.encryptByPublicKey(phone),
                    "regionCode" to regionCode,
                    "verifyCode" to verifyCode,
                    "type" to VerifyCodeType.TYPE_FORGOT_PWD.toString(),
                    "encryptionStatus" to "1"
                )
            ), callback { iForgetPwdView.onCodeChecked() })
    }

    /**
     * Each call builds a fresh callback: loading on start, dismissed on completion, the server's
     * message toasted on error, and onSuc run on any success whatever the body.
     */
    private fun callback(onSuc: () -> Unit) = object : IRequestObjApi<Any>() {
        override fun onStart() {
            iForgetPwdView.showDefaultLoading()
        }

        override fun onCompletion() {
            iForgetPwdView.dismissLoading()
        }

        override fun onSuccess(code: String, result: Any?) {
            onSuc()
        }

        override fun onError(code: String, msg: String) {
            ToastUtils.showToast(msg)
        }
    }
}
