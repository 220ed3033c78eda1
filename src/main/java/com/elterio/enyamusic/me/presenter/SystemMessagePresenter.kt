/*
 * Drives the system-message screen. Each public method builds a MeApi request, passes it to the
 * inherited requestObj, and turns the callbacks into calls on the view given to the constructor.
 * MeApi is resolved lazily through Koin on first use. The list is paged with a fixed size of 20,
 * and both read-status requests report success through the same view callback.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.elterio.enyamusic.me.model.PushRecordsBean
import com.evrilin.android.common.api.mvp.iview.IBaseView
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Describe：系统消息
 */
class SystemMessagePresenter(
    val coroutineScope: CoroutineScope,
    val mIMessageSystemActivityPresenter: IMessageSystemActivityPresenter
) : BasePresenter(coroutineScope), KoinComponent {

    /**
     * isRefresh is passed back unchanged, so the view can tell a reload of the first page from a
     * further page to append.
     */
    interface IMessageSystemActivityPresenter : IBaseView {
        fun onGetPushMessageListInfo(
            pushMessageListData: ApiPageResult<PushRecordsBean>?,
            isRefresh: Boolean
        )
        fun onOneKeyReadStatusSuc()
        fun onDeletePushMessageSuc(ids:List<String>)
    }

    private val iEnyaApi: MeApi by inject()

    /**
     * Describe：获取系统消息列表，每页 20 条
     */
    fun getPushMessageListInfo(
        page: Int,
        isRefresh: Boolean
    ) {
        // The caller owns the page counter. For example, page 2 with isRefresh false asks for the
        // next 20 records.
        val request = iEnyaApi.getPushMessageList(page, 20)
        requestObj(objApi = request, iRequestApi = object : IRequestObjApi<ApiPageResult<PushRecordsBean>>() {
            override fun onSuccess(code: String, result: ApiPageResult<PushRecordsBean>?) {
                super.onSuccess(code, result)
                mIMessageSystemActivityPresenter.onGetPushMessageListInfo(result, isRefresh)
            }

            override fun onCompletion() {
                super.onCompletion()
                mIMessageSystemActivityPresenter.hideLoading()
            }

            override fun onError(code: String, msg: String) {
                super.onError(code, msg)
                // A failure arrives as a null result with the same flag, so the view can still end
                // its refresh or load-more state.
                mIMessageSystemActivityPresenter.onGetPushMessageListInfo(null, isRefresh)
            }

            override fun onStart() {
                super.onStart()
                // Only refreshes show the loading indicator, while onCompletion hides it in either
                // case.
                if (isRefresh) {
                    mIMessageSystemActivityPresenter.showLoading()
                }
            }
        })
    }

    /**
    *
    * 一键已读
    *
    */
    fun oneKeyReadStatus() {
        val request =
            iEnyaApi.oneKeyReadStatus(
                HashMap<String, Any>().apply {
                    this["type"] = 1
                }
            )
        requestObj(objApi = request, iRequestApi = object : IRequestObjApi<Any>() {
            override fun onError(code: String, msg: String) {
                super.onError(code, msg)
                // Failure shows a default message and dismisses the indicator shown in onStart.
                showDefaultErrorMsg()
                mIMessageSystemActivityPresenter.hideLoading()
            }
            override fun onStart() {
                super.onStart()
                mIMessageSystemActivityPresenter.showLoading()
            }
            override fun onSuccess(code: String, o: Any?) {
                super.onSuccess(code, o)
                mIMessageSystemActivityPresenter.onOneKeyReadStatusSuc()
            }
        })
    }

    /**
    *   标记已读
    */
    fun updateMsgReadStatus(id: String) {
        val request =
            iEnyaApi.updateMsgReadStatus(
                HashMap<String, Any>().apply {
                    this["id"] = id
                    this["type"] = 1
                }
            )
        requestObj(objApi = request, iRequestApi = object : IRequestObjApi<Any>() {
            override fun onSuccess(code: String, o: Any?) {
                super.onSuccess(code, o)
                // Marking one message read reuses the bulk-read success callback and shows no
                // loading indicator.
                mIMessageSystemActivityPresenter.onOneKeyReadStatusSuc()
            }
        })
    }

}
