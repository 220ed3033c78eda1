/*
 * Looks up anti-counterfeit data for a verification code and reports it to the view. query sends
 * the code through MeApi with an IRequestOriginApi callback, which receives the whole ApiResponse
 * so the error branch can read its message.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.elterio.enyamusic.me.model.AntiFakeData
import com.evrilin.android.common.api.model.ApiResponse
import com.evrilin.android.common.api.model.IRequestOriginApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import app.util2.ToastUtils
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class AntiFakePresenter(
    val coroutineScope: CoroutineScope,
    val iAntiFakePresenter: IAntiFakePresenter,
) : BasePresenter(coroutineScope) {
    private val iEnyaApi by inject<MeApi>()

    fun query(verifyCode: String) {
        requestObj(
            iEnyaApi.queryByVerifyCode(verifyCode),
            object : IRequestOriginApi<AntiFakeData>() {

                // apply runs only when data is present, so an empty body skips the backfill and
                // the view receives null.
                override fun onSuccess(code: String, response: ApiResponse<AntiFakeData>?) {
                    // 回填查询所用的防伪码
                    response?.data?.apply { this.code = verifyCode }
                    iAntiFakePresenter.onQuerySuccess(response?.data)
                }

                override fun onError(code: String, response: ApiResponse<AntiFakeData>?) {
                    // Errors only show the server message as a toast and do not notify the view,
                    // though onCompletion still hides loading.
                    ToastUtils.show(response?.msg)
                }

                override fun onCompletion() {
                    iAntiFakePresenter.hideLoading()
                }
            })
    }

    interface IAntiFakePresenter : IBaseView {
        fun onQuerySuccess(result: AntiFakeData?)
    }
}
