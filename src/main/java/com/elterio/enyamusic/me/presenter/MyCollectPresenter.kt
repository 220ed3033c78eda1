/*
 * Loads the user's collected items page by page, changes an item's collected status, and places a
 * paid order for a course, all through the injected MeApi, with outcomes sent back to the view's
 * callbacks. Each request passes an IRequestObjApi listener to the inherited requestObj. List
 * loading and ordering show the loader in onStart and hide it in onCompletion. The collect change
 * shows no loader and reports failure only as a toast. Unlike the purchased-music presenter, the
 * caller supplies isRefresh directly.
 */
package com.elterio.enyamusic.me.presenter

import com.elterio.enyamusic.common.model.OrderCreateResult
import com.elterio.enyamusic.common.model.cp.CpSource
import app.me.api.MeApi
import com.elterio.enyamusic.me.model.MyCollectRecordsBean
import com.evrilin.android.common.api.mvp.iview.IBaseView
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import app.util2.ToastUtils
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class MyCollectPresenter(val coroutineScope: CoroutineScope, val iMyCollectPresenter: IMyCollectPresenter) : BasePresenter(coroutineScope) {
    private val iEnyaApi : MeApi by inject()

    interface IMyCollectPresenter: IBaseView{
        fun onCoursePayBalance()
        fun onGetCollectList(isSuccess: Boolean, result: ApiPageResult<MyCollectRecordsBean>?,page: Int,isRefresh:Boolean)
        fun onCollectChange(courseId: String)
        fun onCoursePaySuccess(result: OrderCreateResult?, productId: String, screenType: String)
    }

    fun getCollectList(page: Int = 1, type: Int, musicalType: Int,isRefresh:Boolean) {
        requestObj(
            iEnyaApi.getCollectList(page, type, musicalType), object : IRequestObjApi<ApiPageResult<MyCollectRecordsBean>>() {
                override fun onStart() {
                    iMyCollectPresenter.showLoading()
                }

                override fun onCompletion() {
                    iMyCollectPresenter.hideLoading()
                }

                override fun onSuccess(code: String, result: ApiPageResult<MyCollectRecordsBean>?) {
                    // page and isRefresh are passed back unchanged from the call, so the view gets
                    // the same values it asked with, on success and on failure alike.
                    iMyCollectPresenter.onGetCollectList(true,result,page , isRefresh)
                }

                override fun onError(code: String, msg: String) {
                    iMyCollectPresenter.onGetCollectList(false,null,page , isRefresh)
                }

            })
    }

    fun collect(courseId: String, infoType: String, updateStatus: String) {

        // courseId is sent under the infoId key. The three values go to updateCollect as string
        // fields.
        val map = HashMap<String, String>()
        map["infoType"] = infoType
        map["infoId"] = courseId
        map["updateStatus"] = updateStatus

        requestObj(
            iEnyaApi.updateCollect(map),
            object :  IRequestObjApi<Any>() {
                override fun onSuccess(code: String, result: Any?) {
                    // Only the id is reported back, not the new status, so the view must already
                    // know which way it changed the item.
                    iMyCollectPresenter.onCollectChange(courseId)
                }

                override fun onError(code: String, msg: String) {
                    ToastUtils.toastFail(msg)
                }
            })
    }
    /**
     * Builds the order fields with payType fixed to "3" and orderType fixed to "2". source
     * defaults to the value of CpSource.OTHER.
     */
    fun coursePay(productId: String, screenType: String, source :String = CpSource.OTHER.source) {
        val orderRequest = iEnyaApi.createOrder(
            HashMap<String, String>().apply {
                this["productId"] = productId
                this["payType"] = "3"
                this["orderType"] = "2"
                this["source"] = source
            }
        )

        requestObj(orderRequest,
            object : IRequestObjApi<OrderCreateResult>() {
                override fun onStart() {
                    iMyCollectPresenter.showLoading()
                }

                override fun onCompletion() {
                    iMyCollectPresenter.hideLoading()
                }

                override fun onSuccess(code: String, result: OrderCreateResult?) {
                    // A success reply carrying any code other than "2000" reaches neither a view
                    // callback nor a toast.
                    if (code == "2000") {
                        iMyCollectPresenter.onCoursePaySuccess(result, productId, screenType)
                    }
                }

                override fun onError(code: String, msg: String) {
                    // "8000" signals an insufficient balance
                    if (code == "8000") {
                        iMyCollectPresenter.onCoursePayBalance()
                    } else {
                        // Every other error code shows the server's message as a failure toast.
                        ToastUtils.toastFail(msg)
                    }
                }

            })

    }
}
