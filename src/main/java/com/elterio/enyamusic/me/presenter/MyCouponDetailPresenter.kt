/*
 * Fetches one coupon's details by id through the injected MeApi and passes the result to the view
 * callback. getCouponDetail hands the API call to BasePresenter.requestObj along with a callback
 * object: onStart shows loading, onSuccess forwards the model with true, and onCompletion hides
 * loading.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.elterio.enyamusic.me.model.NewCouponModel
import com.evrilin.android.common.api.mvp.iview.IBaseView
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class MyCouponDetailPresenter(val coroutineScope: CoroutineScope, val iMyCouponDetailPresenter: IMyCouponDetailPresenter) : BasePresenter(coroutineScope) {
    /**
     * Koin resolves this lazily on first use, so a MeApi binding must be registered before
     * getCouponDetail runs.
     */
    private val iEnyaApi by inject<MeApi>()

    interface IMyCouponDetailPresenter : IBaseView {
        fun onGetCouponDetailSuc(isSuccess: Boolean, couponModel: NewCouponModel?)
    }


    fun getCouponDetail(id:String) {
        requestObj(iEnyaApi.getCouponDetail(id), object : IRequestObjApi<NewCouponModel>() {
            override fun onSuccess(code: String, model: NewCouponModel?) {
                iMyCouponDetailPresenter.onGetCouponDetailSuc(true, model)
            }

            override fun onCompletion() {
                iMyCouponDetailPresenter.hideLoading()
            }

            override fun onStart() {
                iMyCouponDetailPresenter.showLoading()
            }
        })
    }

}
