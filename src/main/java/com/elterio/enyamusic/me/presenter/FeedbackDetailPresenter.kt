/*
 * Loads one page of a feedback thread's detail records through MeApi and reports the outcome to an
 * IFeedbackDetailPresenter view. getFeedbackDetail passes the API call and an anonymous
 * IRequestObjApi to requestObj from BasePresenter. The callback's hooks forward the page result on
 * success and null on error to the same view method. showLoading and hideLoading are called only
 * when isRefresh is true.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.elterio.enyamusic.me.model.MessageDetailRecordBean
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.koin.core.component.inject

class FeedbackDetailPresenter(
    val coroutineScope:CoroutineScope,
    val mIFeedbackDetailPresenter:IFeedbackDetailPresenter
) : BasePresenter(coroutineScope) {

    /**
     * Resolved lazily by Koin's inject on first access, so MeApi must be registered with Koin
     * before getFeedbackDetail runs.
     */
    private val iEnyaApi:MeApi by inject()

    /**
     * 获取反馈详情
     *
     * @param page
     * @param id
     * @param isRefresh
     */
    fun getFeedbackDetail(page:Int,id:String,isRefresh:Boolean){
        requestObj(iEnyaApi.getFeedbackDetailList(page,id), object : IRequestObjApi<ApiPageResult<MessageDetailRecordBean>>(){
            @Throws(JSONException::class)
            override fun onSuccess(
                code: String,
                result: ApiPageResult<MessageDetailRecordBean>?
            ) {
                super.onSuccess(code, result)
                mIFeedbackDetailPresenter.onGetFeedbackDetailListInfo(result,isRefresh)
            }

            override fun onStart() {
                super.onStart()
                if (isRefresh) mIFeedbackDetailPresenter.showLoading()
            }

            override fun onError(code: String, msg: String) {
                super.onError(code, msg)
                mIFeedbackDetailPresenter.onGetFeedbackDetailListInfo(null,isRefresh)
            }

            override fun onCompletion() {
                super.onCompletion()
                if (isRefresh) mIFeedbackDetailPresenter.hideLoading()
            }
        })
    }

    interface IFeedbackDetailPresenter:IBaseView{
        /**
         * messageDetailData is null when the request failed, and isRefresh is the value that was
         * passed to getFeedbackDetail.
         */
        fun onGetFeedbackDetailListInfo(messageDetailData: ApiPageResult<MessageDetailRecordBean>?,isRefresh:Boolean)
    }
}
