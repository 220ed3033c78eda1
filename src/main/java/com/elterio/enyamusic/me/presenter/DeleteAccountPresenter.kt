/*
 * Drives account removal through MeApi: it loads removal info, submits a removal request with a
 * reason, and withdraws a pending request. All three requests share one callback shape: onStart
 * shows loading, onCompletion hides it, and success goes to a dedicated method on the view
 * callback. Errors are handled differently: a failed info load reports null to onGetUserInfo,
 * while the two write actions show the server message as a toast. None of the overrides call
 * super, so the IRequestObjApi base methods are not run for these requests.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.elterio.enyamusic.me.model.DeleteAccountInfoModel
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import app.util2.ToastUtils
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class DeleteAccountPresenter(coroutineScope: CoroutineScope, private val mIDeleteAccountPresenter: IDeleteAccountPresenter) :
    BasePresenter(coroutineScope) {


    private val iEnyaApi: MeApi by inject()

    /**
     * The view implements this; its IBaseView supertype supplies the showLoading and hideLoading
     * calls made around every request.
     */
    interface IDeleteAccountPresenter: IBaseView {
        fun onGetUserInfo(model: DeleteAccountInfoModel?)
        fun onDeleteAccountSuc()
        fun onCancelDeleteStatusSuc()
    }

    private val coroutineScope: CoroutineScope = coroutineScope

    fun getCoroutineScope(): CoroutineScope {
        return coroutineScope
    }

    fun getMIDeleteAccountPresenter() = mIDeleteAccountPresenter

    /**
     * 获取用户注销信息
     */
    fun getUserRemoveInfo() {
        iEnyaApi.getUserRemoveInfo().requestObj(object : IRequestObjApi<DeleteAccountInfoModel>() {
            override fun onSuccess(code: String, t: DeleteAccountInfoModel?) {
                getMIDeleteAccountPresenter().onGetUserInfo(t)
            }

            override fun onStart() {
                getMIDeleteAccountPresenter().showLoading()
            }

            override fun onCompletion() {
                getMIDeleteAccountPresenter().hideLoading()
            }

            override fun onError(code: String, msg: String) {
                // Passing null tells the view the fetch failed, but a successful response may also
                // deliver null, so the view cannot tell the two cases apart from the value alone.
                getMIDeleteAccountPresenter().onGetUserInfo(null)
            }
        })
    }

    /**
     * 注销账号
     */
    fun deleteAccount(removeReason: String) {
        iEnyaApi.deleteAccount(mutableMapOf<String, Any>().apply {
            // The reason is sent as given under removeReason; an empty string is not rejected
            // here.
            this["removeReason"] = removeReason
        }).requestObj(object : IRequestObjApi<Any>() {

            override fun onSuccess(code: String, result: Any?) {
                getMIDeleteAccountPresenter().onDeleteAccountSuc()
            }

            override fun onStart() {
                getMIDeleteAccountPresenter().showLoading()
            }

            override fun onCompletion() {
                getMIDeleteAccountPresenter().hideLoading()
            }

            override fun onError(code: String, msg: String) {
                ToastUtils.show(msg)
            }
        })
    }

    /**
     * 撤回注销申请
     */
    fun cancelDeleteStatus() {
        iEnyaApi.cancelDeleteStatus().requestObj(object : IRequestObjApi<Any>() {
            override fun onSuccess(code: String, result: Any?) {
                getMIDeleteAccountPresenter().onCancelDeleteStatusSuc()
            }

            override fun onStart() {
                getMIDeleteAccountPresenter().showLoading()
            }

            override fun onCompletion() {
                getMIDeleteAccountPresenter().hideLoading()
            }

            override fun onError(code: String, msg: String) {
                ToastUtils.show(msg)
            }
        })
    }
}
