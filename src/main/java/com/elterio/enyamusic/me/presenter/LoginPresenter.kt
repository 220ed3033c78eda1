/*
 * Drives login and verification-code requests for a login screen. It also reports new
 * registrations to a channel-specific endpoint. Each public method builds a string map, in most
 * cases RSA-encrypting the phone, email or password with RsaUtils. It passes the MeApi call and a
 * callback object to requestObj. The callbacks turn start, completion, success and error into
 * loading and result calls on the ILoginPresenter view. Facebook and Google logins instead cast
 * coroutineScope to an activity and finish through LoginUtil, so those two require the scope to be
 * a BaseBindingActivity. A successful email, one-key or verification-code login with newRegist ==
 * 1 also triggers sendDouyinReg.
 */
package com.elterio.enyamusic.me.presenter

import android.app.Activity
import app.util.UrlConfig
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.AppSettingModel
import app.me.api.MeApi
import com.elterio.enyamusic.me.model.LoginData
import com.elterio.enyamusic.me.model.LoginType
import app.me.utils.LoginUtil
import com.evrilin.android.common.api.model.ApiResponse
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.model.IRequestOriginApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import app.util2.RsaUtils
import app.util2.ToastUtils
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Both constructor values are used together: coroutineScope goes to BasePresenter and is cast to
 * an activity in places, while iLoginPresenter receives every view callback except those of the
 * Facebook and Google flows.
 */
class LoginPresenter(val coroutineScope: CoroutineScope, private val iLoginPresenter: ILoginPresenter) :
    BasePresenter(coroutineScope) {

    /**
     * Koin's inject is lazy, so MeApi is resolved on the first request rather than at
     * construction.
     */
    private val iEnyaApi by inject<MeApi>()

    /**
     * The view contract. showDefaultLoading and dismissLoading, which this class also calls on it,
     * come from IBaseView rather than being declared here.
     */
    interface ILoginPresenter : IBaseView {
        // 登录成功
        fun loginSuc(loginType: LoginType, result: LoginData)

        // 跳转微信绑定
        fun goWxBind(loginData: LoginData)

        fun loginByOneKeyComplete()

        fun getPhoneVerifyCodeSuc()

        fun sendEmailSuc()

        // 登录失败
        fun loginError(loginType: LoginType, msg: String)
    }

    /**
     * [loginByEmail] 邮箱登录
     */
    fun loginByEmail(email: String, password: String) {
        // International builds send the email in plain text without the encryptionStatus flag.
        // Other builds encrypt both fields and add "encryptionStatus" = "1". For example, a
        // domestic call produces three entries, and an international call produces two.
        var map = if (get<AppSettingModel>().isInternationApp()) {
            hashMapOf("email" to email, "password" to RsaUtils.encryptByPublicKey(password))
        } else {
            hashMapOf(
                "email" to RsaUtils.encryptByPublicKey(email),
                "password" to RsaUtils.encryptByPublicKey(password),
                "encryptionStatus" to "1"
            )
        }
        requestObj(iEnyaApi.loginByEmail(map),
            object : IRequestObjApi<LoginData>() {
                override fun onSuccess(code: String, data: LoginData?) {
                    // A success code with a null body is still reported to the view as an email
                    // login error with the generic busy message.
                    if (data != null) {
                        val loginType = LoginType.EMAIL
                        iLoginPresenter.loginSuc(loginType, data)
                        // Only newRegist == 1 counts as a fresh registration; any other value
                        // skips the report.
                        if (data.newRegist == 1) {
                            sendDouyinReg(loginType)
                        }
                    } else {
                        iLoginPresenter.loginError(LoginType.EMAIL, "网络繁忙，请稍后重试")
                    }
                }

                // Loading is dismissed here rather than in onSuccess or onError, so it is cleared
                // on both outcomes.
                override fun onCompletion() {
                    iLoginPresenter.dismissLoading()
                }

                override fun onError(code: String, msg: String) {
                    iLoginPresenter.loginError(LoginType.EMAIL, msg)
                }

                override fun onStart() {
                    iLoginPresenter.showDefaultLoading()
                }
            })
    }

    /**
     * [loginByFacebook] facebook登录
     */
    fun loginByFacebook(accessToken: String, email: String, userId: String) {
        // Facebook credentials are sent without RSA encryption, unlike the email and phone flows.
        val map = hashMapOf<String, String>()
        map["accessToken"] = accessToken
        map["email"] = email
        map["userId"] = userId
        // onStart and onCompletion cast coroutineScope, so this method may only be called when the
        // presenter was built with a BaseBindingActivity as its scope; otherwise the cast throws.
        requestObj(iEnyaApi.loginByFacebook(map), object : IRequestOriginApi<LoginData>() {
            override fun onStart() {
                (coroutineScope as BaseBindingActivity<*>).showDefaultLoading()
            }

            override fun onCompletion() {
                (coroutineScope as BaseBindingActivity<*>).dismissLoading()
            }

            override fun onSuccess(code: String, response: ApiResponse<LoginData>?) {
                if (response?.data != null) {
                    // Success goes to LoginUtil.loginSuccess rather than loginSuc, so the view
                    // callbacks never see Facebook logins. A response without data does nothing.
                    LoginUtil.loginSuccess(coroutineScope as Activity, response.data, true)
                }
            }
        }, 0)
    }

    /**
     * [loginByWx] 微信登录
     */
    fun loginByWx(code: String) {
        // The WeChat authorization code is sent as is, and its callback receives the whole
        // ApiResponse so that onError can read response.data.
        requestObj(iEnyaApi.loginByWx(hashMapOf("code" to code)),
            object : IRequestOriginApi<LoginData>() {
                // The callback's code parameter is the response code, which shadows the method's
                // WeChat authorization code inside this block.
                override fun onSuccess(code: String, response: ApiResponse<LoginData>?) {
                    if (response?.data != null) {
                        val loginType = LoginType.WECHAT
                        iLoginPresenter.loginSuc(loginType, response.data)
                    } else {
                        iLoginPresenter.loginError(LoginType.WECHAT, "网络繁忙，请稍后重试")
                    }
                }

                override fun onStart() {
                    iLoginPresenter.showDefaultLoading()
                }

                override fun onCompletion() {
                    iLoginPresenter.dismissLoading()
                }

                // Code "6003" with data routes the user to WeChat binding instead of failing, and
                // a "6003" without data does nothing. Any other code is reported only when a
                // response exists. A null response with a non-6003 code produces no view callback.
                override fun onError(code: String, response: ApiResponse<LoginData>?) {
                    when {
                        "6003" == code -> {
                            if (response?.data != null) {
                                iLoginPresenter.goWxBind(response.data)
                            }
                        }
                        response != null -> {
                            val loginType = LoginType.WECHAT
                            iLoginPresenter.loginError(loginType, response.msg)
                        }
                    }
                }
            }, 0)
    }

    /**
     * [loginByGoogle] google登录
     */
    fun loginByGoogle(accessToken: String, userId: String) {
        val map = hashMapOf<String, String>()
        map["accessToken"] = accessToken
        map["userId"] = userId
        // This flow mirrors loginByFacebook, including the activity casts and the absence of an
        // onError override, so failures do not reach loginError.
        requestObj(iEnyaApi.loginByGoogle(map), object : IRequestOriginApi<LoginData>() {
            override fun onStart() {
                (coroutineScope as BaseBindingActivity<*>).showDefaultLoading()
            }

            override fun onCompletion() {
                (coroutineScope as BaseBindingActivity<*>).dismissLoading()
            }

            override fun onSuccess(code: String, response: ApiResponse<LoginData>?) {
                if (response?.data != null) {
                    LoginUtil.loginSuccess(coroutineScope as Activity, response.data, true)
                }
            }
        }, 0)
    }

    fun sendEmail(email: String) {
        // The condition is the reverse of loginByEmail's flag check. Non-international builds
        // encrypt the email, yet "encryptionStatus" = "1" is sent in both cases.
        requestObj(
            iEnyaApi.sendEmail(
                hashMapOf(
                    "email" to if (!get<AppSettingModel>().isInternationApp()) RsaUtils.encryptByPublicKey(email) else email,
                    "type" to "2",
                    "encryptionStatus" to "1"
                )
            ),
            object : IRequestObjApi<Any>() {
                // The response body is ignored; only the success signal reaches the view.
                override fun onSuccess(code: String, data: Any?) {
                    iLoginPresenter.sendEmailSuc()
                }

                override fun onCompletion() {
                    iLoginPresenter.dismissLoading()
                }

                // Errors go to a toast rather than loginError, so the view gets no failure
                // callback for this request.
                override fun onError(code: String, msg: String) {
                    ToastUtils.ToastHelper.showToast(msg)
                }

                override fun onStart() {
                    iLoginPresenter.showDefaultLoading()
                }
            })
    }

    /**
     * [loginByOneKey] 一键登录
     */
    fun loginByOneKey(token: String) {
        // One-key login shows no loading indicator, since onStart is empty. The view is notified
        // through loginByOneKeyComplete instead of dismissLoading, on both success and failure.
        requestObj(iEnyaApi.loginByOneKey(hashMapOf("accessToken" to token)),
            object : IRequestObjApi<LoginData>() {
                override fun onStart() {
                }

                override fun onCompletion() {
                    iLoginPresenter.loginByOneKeyComplete()
                }

                // A one-key failure reports the server message as an ONE_KEY login error.
                override fun onError(code: String, msg: String) {
                    iLoginPresenter.loginError(LoginType.ONE_KEY, msg)
                }

                override fun onSuccess(code: String, data: LoginData?) {
                    if (data != null) {
                        val loginType = LoginType.ONE_KEY
                        iLoginPresenter.loginSuc(loginType, data)
                        // 新用户注册,需要上传抖音用户注册信息
                        if (data.newRegist == 1) {
                            sendDouyinReg(loginType)
                        }
                    } else {
                        iLoginPresenter.loginError(LoginType.ONE_KEY, "网络繁忙，请稍后重试")
                    }
                }
            })
    }

    /**
     * [loginByPwd] 密码登录
     */
    fun loginByPwd(phone: String, regionCode: String, password: String) {
        // Both phone and password are encrypted, while regionCode stays plain so the server can
        // read it directly.
        requestObj(
            iEnyaApi.loginByPwd(
                hashMapOf(
                    "phone" to RsaUtils.encryptByPublicKey(phone),
                    "regionCode" to regionCode,
                    "password" to RsaUtils.encryptByPublicKey(password),
                    "encryptionStatus" to "1"
                )
            ),
            object : IRequestOriginApi<LoginData>() {
                override fun onStart() {
                    iLoginPresenter.showDefaultLoading()
                }

                override fun onCompletion() {
                    iLoginPresenter.dismissLoading()
                }

                // Password logins never call sendDouyinReg, even when newRegist is set.
                override fun onSuccess(code: String, response: ApiResponse<LoginData>?) {
                    if (response?.data != null) {
                        val loginType = LoginType.PWD
                        iLoginPresenter.loginSuc(loginType, response.data)
                    } else {
                        iLoginPresenter.loginError(LoginType.PWD, "网络繁忙，请稍后重试")
                    }
                }

                // The message falls back to the generic busy text when the response or its msg is
                // null.
                override fun onError(code: String, response: ApiResponse<LoginData>?) {
                    val loginType = LoginType.PWD
                    iLoginPresenter.loginError(loginType, (response?.msg) ?: "网络繁忙，请稍后重试")
                }
            })
    }

    /**
     * [loginByCode] 验证码
     */
    fun loginByCode(phone: String, regionCode: String, verifyCode: String) {
        // Only the phone is encrypted; the verification code itself is sent in plain text.
        requestObj(
            iEnyaApi.loginByCode(
                hashMapOf(
                    "phone" to RsaUtils.encryptByPublicKey(phone),
                    "regionCode" to regionCode,
                    "verifyCode" to verifyCode,
                    "encryptionStatus" to "1"
                )
            ),
            object : IRequestOriginApi<LoginData>() {
                override fun onStart() {
                    iLoginPresenter.showDefaultLoading()
                }

                override fun onCompletion() {
                    iLoginPresenter.dismissLoading()
                }

                // Like the email flow, a null body on success becomes a PHONE login error with the
                // generic message.
                override fun onSuccess(code: String, response: ApiResponse<LoginData>?) {
                    if (response?.data != null) {
                        val loginType = LoginType.PHONE
                        iLoginPresenter.loginSuc(loginType, response.data)
                        // 新用户注册,需要上传抖音用户注册信息
                        if (response.data.newRegist == 1) {
                            sendDouyinReg(loginType)
                        }
                    } else {
                        iLoginPresenter.loginError(LoginType.PHONE, "网络繁忙，请稍后重试")
                    }
                }

                override fun onError(code: String, response: ApiResponse<LoginData>?) {
                    val loginType = LoginType.PHONE
                    iLoginPresenter.loginError(loginType, (response?.msg) ?: "网络繁忙，请稍后重试")
                }
            })
    }

    /**
     * [getPhoneVerifyCode] 获取手机验证码
     */
    fun getPhoneVerifyCode(phone: String, regionCode: String) {
        // region is derived from regionCode: "86" gives "1", and any other value, e.g. "1", gives
        // "2".
        requestObj(
            iEnyaApi.getPhoneVerifyCode(
                hashMapOf(
                    "phone" to RsaUtils.encryptByPublicKey(phone),
                    "regionCode" to regionCode,
                    "type" to "1",
                    "region" to if (regionCode == "86") "1" else "2",
                    "encryptionStatus" to "1"
                )
            ),
            object : IRequestObjApi<Any>() {
                override fun onSuccess(code: String, data: Any?) {
                    iLoginPresenter.getPhoneVerifyCodeSuc()

                }

                // As in sendEmail, a failure only shows a toast, and onCompletion still clears the
                // loading.
                override fun onError(code: String, msg: String) {
                    ToastUtils.ToastHelper.showToast(msg)
                }

                override fun onCompletion() {
                    iLoginPresenter.dismissLoading()
                }

                override fun onStart() {
                    iLoginPresenter.showDefaultLoading()

                }
            })
    }

    /**
     * [sendDouyinReg] 上报抖音用户注册信息
     */
    private fun sendDouyinReg(loginType: LoginType) {
        // The report runs only when the build channel name contains "douyin"; other channels skip
        // both steps below.
        if (UrlConfig.CHANNEL.contains("douyin")) {
            // The safe call skips the local report when no iDouyinActions is set, but the server
            // request below still runs.
            get<AppSettingModel>().iDouyinActions?.reportLoginType(loginType.typeStr)
            // The callback overrides nothing, so the result of this report never reaches the view,
            // and a failure does not undo the login that already succeeded.
            requestObj(iEnyaApi.sendDouyinReg(
                hashMapOf(
                    "oaId" to get<AppSettingModel>().oaid,
                    "ua" to get<AppSettingModel>().webUserAgent
                )
            ), object : IRequestObjApi<Any>() {

            })
        }
    }

}
