/*
 * Sends a new or reset password through MeApi.setNewPwd and drives the view around that request.
 * Loading shows on start and is dismissed on completion. Success calls onNewPwdSuc, while an error
 * only shows the server message as a toast.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import app.util2.ToastUtils
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

/**
 * 设置 / 重置密码
 */
class NewPwdPresenter(coroutineScope: CoroutineScope, private val iNewPwdView: INewPwdView) :
    BasePresenter(coroutineScope) {

    interface INewPwdView : IBaseView {
        fun onNewPwdSuc()
    }

    private val iEnyaApi by inject<MeApi>()

    /**
     * The map is sent exactly as given; no field is checked here.
     */
    fun setNewPwd(map: HashMap<String, String>) {
        requestObj(iEnyaApi.setNewPwd(map), object : IRequestObjApi<Any>() {
            override fun onStart() {
                iNewPwdView.showDefaultLoading()
            }

            override fun onCompletion() {
                iNewPwdView.dismissLoading()
            }

            override fun onSuccess(code: String, data: Any?) {
                iNewPwdView.onNewPwdSuc()
            }

            override fun onError(code: String, msg: String) {
                ToastUtils.showToast(msg)
            }
        })
    }
}
