/*
 * Runs the slide menu's account requests through the shared request helper and reports each
 * outcome to the menu's view: fetching the user profile, logging out, and binding and unbinding
 * wx. Each request builds its own callback object. Logout and the two wx requests drive the view's
 * loading indicator from start and completion, while the profile fetch shows none.
 */
package com.elterio.cyvotec.presenter

import app.config2.AppConstants
import app.me.api.MeApi
import app.util.UserSPUtil
import app.util2.ToastUtils
import com.elterio.enyamusic.common.model.User
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class MusicToolSlideMenuPresenter(
    val coroutineScope: CoroutineScope,
    val mIMusicToolSlideMenuPresenter: IMusicToolSlideMenuPresenter
) : BasePresenter(coroutineScope) {
    /**
     * Named iEnyaApi but typed MeApi; Koin's inject() resolves it lazily on first use.
     */
    private val iEnyaApi: MeApi by inject()

    interface IMusicToolSlideMenuPresenter : IBaseView {
        fun onWxBindSuc()
        fun onWxBindFail(code: String, msg: String)
        fun onWxUnbindSuc()
        fun onWxUnbindFail(code: String, msg: String)
        fun onLogoutSuc()
        fun onUserInfoSuc()
    }

    /**
     * The user's details from the server become the saved user (the token is kept); from then on
     * the VIP checks may run (AppConstants.enabled).
     */
    fun getUserInfo() {
        requestObj(
            iEnyaApi.getPersonInfo(),
            object : IRequestObjApi<User>() {
                override fun onSuccess(code: String, result: User?) {
                    // A null user is ignored silently: nothing is saved, the enabled flag keeps
                    // its old value, and the view gets no callback.
                    if (result != null) {
                        UserSPUtil.setUser(result)
                        AppConstants.enabled = true
                        mIMusicToolSlideMenuPresenter.onUserInfoSuc()
                    }
                }
            })
    }

    fun logout() {
        requestObj(
            iEnyaApi.logout(),
            object : IRequestObjApi<Any?>() {
                // The response data is ignored; any success callback is reported to the view as a
                // completed logout.
                override fun onSuccess(code: String, data: Any?) {
                    mIMusicToolSlideMenuPresenter.onLogoutSuc()
                }

                override fun onStart() {
                    super.onStart()
                    mIMusicToolSlideMenuPresenter.showLoading()
                }

                override fun onCompletion() {
                    super.onCompletion()
                    mIMusicToolSlideMenuPresenter.hideLoading()
                }

                override fun onError(code: String, msg: String) {
                    super.onError(code, msg)
                    // Logout errors only show the message as a toast, since the view has no logout
                    // failure callback.
                    ToastUtils.showToast(msg)
                }
            })
    }

    /**
     * The map is passed to wxBind as given, and this method adds no keys. Unlike logout, these
     * overrides skip the super calls, so any base handling of start, completion and error does not
     * run.
     */
    fun wxBind(hashMap: HashMap<String, String>) {
        requestObj(
            iEnyaApi.wxBind(hashMap),
            object : IRequestObjApi<Any?>() {
                override fun onSuccess(code: String, data: Any?) {
                    mIMusicToolSlideMenuPresenter.onWxBindSuc()
                }

                override fun onStart() {
                    mIMusicToolSlideMenuPresenter.showLoading()
                }

                override fun onCompletion() {
                    mIMusicToolSlideMenuPresenter.hideLoading()
                }

                // Code and message pass through unchanged, so the view decides how to present the
                // failure.
                override fun onError(code: String, msg: String) {
                    mIMusicToolSlideMenuPresenter.onWxBindFail(code, msg)
                }
            }, 0)
    }

    /**
     * Same flow as wxBind but with no request parameters, reporting through the unbind callbacks
     * instead.
     */
    fun wxUnbind() {
        requestObj(
            iEnyaApi.wxUnbind(),
            object : IRequestObjApi<Any?>() {
                override fun onSuccess(code: String, data: Any?) {
                    mIMusicToolSlideMenuPresenter.onWxUnbindSuc()
                }

                override fun onStart() {
                    mIMusicToolSlideMenuPresenter.showLoading()
                }

                override fun onCompletion() {
                    mIMusicToolSlideMenuPresenter.hideLoading()
                }

                override fun onError(code: String, msg: String) {
                    mIMusicToolSlideMenuPresenter.onWxUnbindFail(code, msg)
                }
            }, 0)
    }
}
