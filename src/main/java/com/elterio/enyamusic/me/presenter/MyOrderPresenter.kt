/*
 * Loads one order's details by id and hands the result to the view, showing a loading indicator
 * when the request starts. The request goes through the inherited requestObj with a callback
 * object. Errors hide loading and show the message as a toast, and completion hides loading again.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.elterio.enyamusic.me.model.OrderDetailResult
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import app.util2.ToastUtils
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.koin.core.component.inject

class MyOrderPresenter(val coroutineScope: CoroutineScope, val iOrderPresenter: IOrderPresenter) :BasePresenter(coroutineScope) {

    private val iEnyaApi: MeApi by inject()

    interface IOrderPresenter :IBaseView{
        fun onOrderDetailResult(orderDetailResult: OrderDetailResult?)
    }

    fun getOrderDetail(id:String){
        requestObj(iEnyaApi.getOrderDetail(id),object : IRequestObjApi<OrderDetailResult>(){

            override fun onStart() {
                super.onStart()
                iOrderPresenter.showLoading()
            }

            override fun onError(code: String, msg: String) {
                iOrderPresenter.hideLoading()
                ToastUtils.show(msg)
            }

            // Declares that JSONException may propagate out of this override.
            @Throws(JSONException::class)
            override fun onSuccess(code: String, t: OrderDetailResult?) {
                // The base handler runs first, then the view receives t, which may be null.
                super.onSuccess(code, t)
                iOrderPresenter.onOrderDetailResult(t)
            }

            override fun onCompletion() {
                super.onCompletion()
                iOrderPresenter.hideLoading()
            }
        })
    }
}
