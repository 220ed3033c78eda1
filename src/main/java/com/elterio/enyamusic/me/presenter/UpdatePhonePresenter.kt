/*
 * Sends the verification-code and phone-update requests for changing a phone number. The caller's
 * map goes to MeApi unchanged, and the outcome is routed to the view given to the constructor.
 * Both methods follow one pattern: loading is shown on start and hidden on completion, success
 * shows a toast and notifies the view, and failure shows the server's message as a toast.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import app.util2.ToastUtils
import com.evrilin.android.common.api.mvp.iview.IBaseView
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * @description 修改手机号码
 */
class UpdatePhonePresenter(
    coroutineScope: CoroutineScope, private val iUpdatePhoneView: IUpdatePhoneView
) : BasePresenter(coroutineScope), KoinComponent {

    /**
     * The view hears only of success, since errors reach the user solely through the toast in
     * onError.
     */
    interface IUpdatePhoneView : IBaseView {
        fun onCodeSuc()
        fun onUpdateSuc()
    }

    private val iEnyaApi: MeApi by inject()

    fun getCode(hashMap: HashMap<String, String>) {
        val request = iEnyaApi.getUpdatePhoneCode(hashMap)
        requestObj(objApi = request, iRequestApi = object : IRequestObjApi<Any>() {
            override fun onStart() {
                iUpdatePhoneView.showLoading()
            }

            override fun onCompletion() {
                iUpdatePhoneView.hideLoading()
            }

            override fun onSuccess(code: String, o: Any?) {
                ToastUtils.shortToast("验证码发送成功")
                iUpdatePhoneView.onCodeSuc()
            }

            override fun onError(code: String, msg: String) {
                ToastUtils.shortToast(msg)
            }

        })
    }

    /**
     * Nothing here checks that getCode succeeded first. The map is forwarded as is, so its keys
     * must match what MeApi.updatePhone expects.
     */
    fun updatePhone(hashMap: HashMap<String, String>) {
        val request = iEnyaApi.updatePhone(hashMap)
        requestObj(objApi = request, iRequestApi = object : IRequestObjApi<Any>() {
            override fun onStart() {
                iUpdatePhoneView.showLoading()
            }

            override fun onCompletion() {
                iUpdatePhoneView.hideLoading()
            }

            override fun onSuccess(code: String, o: Any?) {
                ToastUtils.shortToast("修改成功")
                iUpdatePhoneView.onUpdateSuc()
            }

            override fun onError(code: String, msg: String) {
                ToastUtils.shortToast(msg)
            }

        })
    }

}
