/*
 * Sends a phone number together with login profile data (openId, unionId, nickname, avatar URL,
 * sex) to bind it. Both requests go through BasePresenter.requestObj with an IRequestObjApi
 * callback that shows loading on start, dismisses it on completion and toasts the server's message
 * on error. bindPhone hands the returned LoginData to the view; getPhoneVerifyCode asks for a code
 * of type TYPE_AUTH_LOGIN_BIND_PHONE and only notifies the view.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import app.util2.RsaUtils
import app.util2.ToastUtils
import com.elterio.enyamusic.common.model.trans.TransLoginBindPhoneData
import com.elterio.enyamusic.me.model.LoginData
import com.elterio.enyamusic.me.model.type.VerifyCodeType
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

/**
 * 微信登录后绑定手机号
 */
class BindPhonePresenter(coroutineScope: CoroutineScope, private val iBindPhonePresenter: IBindPhonePresenter) :
    BasePresenter(coroutineScope) {

    /**
     * Beyond these two callbacks the view must supply IBaseView's loading methods used on start
     * and completion.
     */
    interface IBindPhonePresenter : IBaseView {
        fun bindSuc(loginData: LoginData)

        fun getPhoneVerifyCodeSuc()
    }

    /**
     * Koin's inject is lazy, so MeApi is resolved on the first request.
     */
    private val iEnyaApi by inject<MeApi>()

    /**
     * [bindPhone] 绑定手机号并登录
     */
    fun bindPhone(data: TransLoginBindPhoneData, phone: String, regionCode: String, verifyCode: String) {
        // Only the phone is RSA-encrypted, flagged by encryptionStatus "1"; the profile fields and
        // the code go as given.
        requestObj(
            iEnyaApi.bindPhone(
                hashMapOf(
                    "openId" to data.openId,
                    "unionId" to data.unionId,
                    "nickname" to data.nickname,
                    "headImgUrl" to data.headImgUrl,
                    "sex" to data.sex,
                    "phone" to RsaUtils.encryptByPublicKey(phone),
                    "regionCode" to regionCode,
                    "verifyCode" to verifyCode,
                    "encryptionStatus" to "1"
                )
            ),
            object : IRequestObjApi<LoginData>() {
                override fun onStart() {
                    iBindPhonePresenter.showDefaultLoading()
                }

                override fun onCompletion() {
                    iBindPhonePresenter.dismissLoading()
                }

                override fun onSuccess(code: String, data: LoginData?) {
                    // A success without a body counts as failure: a busy-network toast and no
                    // bindSuc.
                    if (data != null) {
                        iBindPhonePresenter.bindSuc(data)
                    } else {
                        ToastUtils.showToast("网络繁忙，请稍后重试")
                    }
                }

                override fun onError(code: String, msg: String) {
                    ToastUtils.showToast(msg)
                }
            })
    }

    /**
     * [getPhoneVerifyCode] 获取绑定手机号验证码
     */
    fun getPhoneVerifyCode(phone: String, regionCode: String) {
        // region is "1" for regionCode "86" and "2" for any other, for example "852".
        requestObj(
            iEnyaApi.getPhoneVerifyCode(
                hashMapOf(
                    "phone" to RsaUtils.encryptByPublicKey(phone),
                    "regionCode" to regionCode,
                    "type" to VerifyCodeType.TYPE_AUTH_LOGIN_BIND_PHONE.toString(),
                    "region" to if (regionCode == "86") "1" else "2",
                    "encryptionStatus" to "1"
                )
            ),
            object : IRequestObjApi<Any>() {
                override fun onStart() {
                    iBindPhonePresenter.showDefaultLoading()
                }

                override fun onCompletion() {
                    iBindPhonePresenter.dismissLoading()
                }

                // The response body is ignored; any success triggers the view callback.
                override fun onSuccess(code: String, data: Any?) {
                    iBindPhonePresenter.getPhoneVerifyCodeSuc()
                }

                override fun onError(code: String, msg: String) {
                    ToastUtils.showToast(msg)
                }
            })
    }
}
