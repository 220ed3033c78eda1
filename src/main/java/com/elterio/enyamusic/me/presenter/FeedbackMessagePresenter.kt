/*
 * Serves the feedback-message screen by fetching pages of feedback messages and marking them read,
 * one by id or all at once. Results go to an IMessageActivityPresenter view. Each method builds a
 * MeApi call and passes it, with an anonymous IRequestObjApi, to requestObj from BasePresenter.
 * Both read-status requests send type 2 in their parameter map, and the single update also sends
 * the message id. On success, both read-status paths report through onUpdateMessageStatusSuc.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.elterio.enyamusic.me.model.MessageListRecordsBean
import com.elterio.enyamusic.me.model.SystemUnreadData
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.koin.core.component.inject
import java.util.HashMap

class FeedbackMessagePresenter(
    val coroutineScope:CoroutineScope,
    val mIMessageActivityPresenter:IMessageActivityPresenter
):BasePresenter(coroutineScope) {

    /**
     * Resolved lazily through Koin's inject on first access.
     */
    private val iEnyaApi:MeApi by inject()


    /**
     * 获取反馈消息列表信息
     *
     * @param page
     * @param isRefresh
     */
    fun getMessageFeebackListInfo(page:Int,isRefresh:Boolean){
        // Page size is fixed at 20. isRefresh decides whether showLoading is called at start, and
        // it is passed back to the view along with the result, which is null on error.
        requestObj(iEnyaApi.getFeedbackMessageList(page,20), object : IRequestObjApi<ApiPageResult<MessageListRecordsBean>>() {
            @Throws(JSONException::class)
            override fun onSuccess(
                code: String,
                result: ApiPageResult<MessageListRecordsBean>?
            ) {
                super.onSuccess(code, result)
                mIMessageActivityPresenter.onGetMessageFeebackListInfo(result,isRefresh)
            }

            override fun onStart() {
                super.onStart()
                if (isRefresh) mIMessageActivityPresenter.showLoading()
            }

            override fun onError(code: String, msg: String) {
                super.onError(code, msg)
                mIMessageActivityPresenter.onGetMessageFeebackListInfo(null,isRefresh)
            }

            override fun onCompletion() {
                super.onCompletion()
                // Unlike onStart, this hides loading whether or not isRefresh is set.
                mIMessageActivityPresenter.hideLoading()
            }
        })
    }

    /**
     * 一键已读
     *
     */
    fun oneKeyReadStatus() {
        val map = HashMap<String, Any>()
        // updateMsgReadStatus sends the same type value of 2.
        map["type"] = 2
        requestObj(iEnyaApi.oneKeyReadStatus(map), object : IRequestObjApi<Any>(){
            override fun onStart() {
                super.onStart()
                mIMessageActivityPresenter.showLoading()
            }

            @Throws(JSONException::class)
            override fun onSuccess(code: String, o: Any?) {
                super.onSuccess(code, o)
                mIMessageActivityPresenter.onUpdateMessageStatusSuc()
            }

            // On failure, this shows the default error message and hides loading. On success, only
            // the view callback runs.
            override fun onError(code: String, msg: String) {
                super.onError(code, msg)
                showDefaultErrorMsg()
                mIMessageActivityPresenter.hideLoading()
            }
        })
    }


    /**
     *  更新反馈消息状态
     *
     * @param id
     */
    fun updateMsgReadStatus(id:String){
        val map = HashMap<String, Any>()
        map["id"] = id
        map["type"] = 2
        // This object overrides only onSuccess, so it shows no loading indicator and calls the
        // view only on success.
        requestObj(iEnyaApi.updateMsgReadStatus(map), object : IRequestObjApi<Any>(){
            @Throws(JSONException::class)
            override fun onSuccess(code: String, o: Any?) {
                super.onSuccess(code, o)
                mIMessageActivityPresenter.onUpdateMessageStatusSuc()
            }
        })
    }


    interface IMessageActivityPresenter : IBaseView {

        fun onGetMessageFeebackListInfo(messageListData: ApiPageResult<MessageListRecordsBean>?, isRefresh: Boolean)

        fun onUpdateMessageStatusSuc()

        fun onOneKeyReadStatusSuc()

        fun onUpdateSystemNotReadSuc(systemUnreadData: SystemUnreadData)

    }
}
