/*
 * Loads the data for the coupon entry screen through MeApi and passes it to the view.
 * getCouponEnterInfo takes no arguments. Its callback shows loading on start and hides it on
 * completion. It sends the model on success and null on error, so the view gets
 * onGetCouponEnterInfo in both outcomes.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.elterio.enyamusic.me.model.MyCouponEnterModel
import com.evrilin.android.common.api.mvp.iview.IBaseView
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class MyCouponEnterPresenter(val coroutineScope: CoroutineScope, val iIMyCouponEnterPresenter: IMyCouponEnterPresenter) : BasePresenter(coroutineScope) {
    private val iEnyaApi by inject<MeApi>()

    interface IMyCouponEnterPresenter : IBaseView {
        fun onGetCouponEnterInfo(result: MyCouponEnterModel?)
    }

    fun getCouponEnterInfo() {
        requestObj(iEnyaApi.getCouponEnterInfo(), object : IRequestObjApi<MyCouponEnterModel>() {
            override fun onSuccess(code: String, model: MyCouponEnterModel?) {
                iIMyCouponEnterPresenter.onGetCouponEnterInfo(model)
            }

            override fun onCompletion() {
                iIMyCouponEnterPresenter.hideLoading()
            }

            // A null result is the only failure signal the view receives, because the error code
            // and message are dropped here.
            override fun onError(code: String, msg: String) {
                iIMyCouponEnterPresenter.onGetCouponEnterInfo(null)
            }

            override fun onStart() {
                iIMyCouponEnterPresenter.showLoading()
            }

        })
    }
}
