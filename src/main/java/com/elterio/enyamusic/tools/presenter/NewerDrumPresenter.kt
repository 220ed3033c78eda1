/*
 * Wraps the drum-related MusicToolApi calls (collect-status check, collect toggle, rename and the
 * paged collected list) and reports each outcome to the INewerDrumView passed in the constructor.
 * Each public method builds a request from enyaApi and hands it to the inherited requestObj
 * together with an anonymous callback. That callback turns the result into exactly one view call,
 * and in some cases a toast. The API instance is resolved through Koin the first time enyaApi is
 * read.
 */
package com.elterio.enyamusic.tools.presenter

import com.elterio.enyamusic.common.model.FavorMidiData
import tools.api.MusicToolApi
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.ApiResponse
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.model.IRequestOriginApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import app.util2.ToastUtils
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class NewerDrumPresenter(private val coroutineScope: CoroutineScope, val iNewerDrumView: INewerDrumView) :
        BasePresenter(coroutineScope) {

    /**
     * Koin injection is lazy, so MusicToolApi is resolved on first access through enyaApi rather
     * than at construction.
     */
    private val enyaApiLazy: Lazy<MusicToolApi> = inject()

    private val enyaApi: MusicToolApi
        inline get() = enyaApiLazy.value

    fun checkCollected(midiId: String) {
        requestObj(enyaApi.checkMidiCollected(midiId), object : IRequestObjApi<Boolean>() {
            override fun onSuccess(code: String, collected: Boolean?) {
                // A null body is treated as not collected, so the view always receives a plain
                // Boolean.
                iNewerDrumView.onCheckCollectResult(midiId, collected == true)
            }
        })
    }

    fun drumCollect(midiId: String, collectState: Int) {
        // Only 1 passes through unchanged, and any other value becomes 2; for example,
        // collectState 0 sends updateStatus "2".
        val collectedStatus = if (collectState == 1) 1 else 2
        // Every request parameter, including the status, is sent as a string in the map.
        requestObj(enyaApi.updateCollectStatus(hashMapOf("infoType" to "7", "infoId" to midiId, "updateStatus" to collectedStatus.toString())),
                object : IRequestOriginApi<Any?>() {
                    override fun onSuccess(code: String, response: ApiResponse<Any?>?) {
                        // Only the code "2000" counts as success here; any other code shows the
                        // server message, or the fixed fallback text when the response or its msg
                        // is null.
                        if ("2000" == code) {
                            // The second argument is true only when status 1 was sent.
                            iNewerDrumView.onDrumCollectResult(midiId, collectedStatus == 1)
                        } else {
                            val msg = response?.msg ?: "网络繁忙，请稍后重试"
                            ToastUtils.show(msg)
                        }
                    }
                })
    }


    /**
     * 重命名
     */
    fun drumUpdateName(midiId: String, nickName: String) {
        // The loading indicator is shown on start and hidden on completion; on error only a toast
        // appears, and the view is not told about the rename.
        requestObj(enyaApi.updateMidiName(hashMapOf("id" to midiId, "nickname" to nickName)), object : IRequestObjApi<Any>() {
            override fun onSuccess(code: String, response: Any?) {
                ToastUtils.show("重命名成功")
                iNewerDrumView.onDrumUpdateNameResult(midiId, nickName)
            }

            override fun onStart() {
                iNewerDrumView.showLoading()
            }

            override fun onCompletion() {
                iNewerDrumView.hideLoading()
            }

            override fun onError(code: String, msg: String) {
                ToastUtils.show(msg)
            }
        })
    }

    fun getCollectDrumList(page: Int) {
        requestObj(enyaApi.getCollectList(page, 7, 1), object : IRequestObjApi<ApiPageResult<FavorMidiData>>() {
            override fun onSuccess(code: String, result: ApiPageResult<FavorMidiData>?) {
                // The result may still be null on success; the page is echoed back so the view can
                // tell which page it received.
                iNewerDrumView.onGetCollectDrumListResult(true, page, result)
            }

            override fun onError(code: String, msg: String) {
                // On failure the view gets false with a null result, which keeps a failed load
                // distinct from an empty successful page.
                iNewerDrumView.onGetCollectDrumListResult(false, page, null)
            }
        })
    }

    interface INewerDrumView : IBaseView {

        fun onCheckCollectResult(drumId: String, isCollected: Boolean)
        fun onGetCollectDrumListResult(isSuccess: Boolean, page: Int, result: ApiPageResult<FavorMidiData>?)
        fun onDrumUpdateNameResult(midiId: String, nickName: String)
        fun onDrumCollectResult(drumId: String, isDelete: Boolean)
    }

}
