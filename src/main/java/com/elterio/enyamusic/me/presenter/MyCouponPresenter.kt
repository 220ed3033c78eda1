/*
 * Loads a paged list of the user's coupons through MeApi and reports each page to the view.
 * getCouponList passes its filters to requestObj with a callback that sends true and the page
 * result on success, or false and null on error. The callback echoes isFresh back in both cases.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.elterio.enyamusic.me.model.NewCouponModel
import com.evrilin.android.common.api.mvp.iview.IBaseView
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class MyCouponPresenter(val coroutineScope: CoroutineScope, val mIMyCouponPresenter: IMyCouponPresenter) : BasePresenter(coroutineScope) {
    private val iEnyaApi by inject<MeApi>()

    interface IMyCouponPresenter : IBaseView {
        fun onGetCouponListSuc(isSuccess: Boolean, myCouponListInfoData: ApiPageResult<NewCouponModel>?, isFresh: Boolean)
    }


    /**
     * 获取我的优惠券列表
     * @param page  页码
     */
    fun getCouponList(page: Int, isFresh: Boolean, expireFlag: Int = 0, courseId: String = "") {
        // The API takes its arguments in the order expireFlag, courseId, page. When omitted,
        // expireFlag is 0 and courseId is an empty string.
        requestObj(iEnyaApi.getCouponList(expireFlag, courseId, page), object : IRequestObjApi<ApiPageResult<NewCouponModel>>() {
            override fun onSuccess(code: String, result: ApiPageResult<NewCouponModel>?) {
                mIMyCouponPresenter.onGetCouponListSuc(true, result, isFresh)
            }

            override fun onCompletion() {
                mIMyCouponPresenter.hideLoading()
            }

            override fun onStart() {
                // Only a refresh shows the loading indicator, so a call with isFresh false starts
                // silently. onCompletion still calls hideLoading in both cases.
                if (isFresh) {
                    mIMyCouponPresenter.showLoading()
                }
            }

            override fun onError(code: String, msg: String) {
                // Errors go through the same callback as success, with false and a null list, so
                // the view must handle a null page result.
                mIMyCouponPresenter.onGetCouponListSuc(false, null, isFresh)
            }
        })
    }
}
