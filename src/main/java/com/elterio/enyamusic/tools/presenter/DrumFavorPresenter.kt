/*
 * Handles drum-pattern favourites: it toggles the collect state of one MIDI item and pages through
 * the user's collected drum list. Both operations go through BasePresenter.requestObj, and results
 * are reported to INewerDrumView. The toggle builds a form map, treats only response code "2000"
 * as success and toasts the server message otherwise. The list request shows no loading itself but
 * hides it on success, and reports success or failure together with the requested page.
 */
package com.elterio.enyamusic.tools.presenter

import com.elterio.enyamusic.common.model.FavorMidiData
import com.evrilin.android.common.api.mvp.iview.IBaseView
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.ApiResponse
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.model.IRequestOriginApi
import common.api.mvp.presenter.BasePresenter
import app.util2.ToastUtils
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject
import tools.api.MusicToolApi

/**
 * 收藏
 * */
class DrumFavorPresenter(
    private val coroutineScope: CoroutineScope,
    val iNewerDrumView: INewerDrumView
) : BasePresenter(coroutineScope) {

    /**
     * api
     */
    private val enyaApi: MusicToolApi by inject()

    /**
     * 鼓点收藏
     * @param midiId midiId
     * @param collectState 收藏状态
     * */
    fun drumCollect(midiId: String, collectState: Int) {
        // These are string form parameters for updateDrumCollect. infoType "7" ties the request to
        // drums, which is the same 7 that getCollectDrumList passes.
        val params = HashMap<String, String>()
        // 收藏类型：7鼓点
        params["infoType"] = "7"
        params["infoId"] = midiId
        // 是否收藏*1-收藏，2-取消收藏
        params["updateStatus"] =
            if (collectState == 1) "1" else "2"
        // Any collectState other than 1 is treated as cancel. For example, collectState = 1 sends
        // updateStatus "1" and reports newState 1, while 0 or 2 send "2" and report 2.
        val newState =
            if (collectState != 1) 2 else 1

        requestObj(
            enyaApi.updateDrumCollect(params),
            object : IRequestOriginApi<Any>() {
                override fun onSuccess(
                    code: String,
                    response: ApiResponse<Any>?
                ) {
                    // Only the string code "2000" triggers the view callback. Any other code shows
                    // the server's msg, or a Chinese fallback when the response or its msg is
                    // null, and leaves the view state untouched.
                    if ("2000" == code) {
                        iNewerDrumView.onDrumCollectResult(midiId, newState)
                    } else {
                        ToastUtils.showToast(response?.msg ?: "网络繁忙，请稍后重试")
                    }
                }

                // The empty onStart and onCompletion overrides mean a collect toggle shows no
                // loading indicator.
                override fun onCompletion() {}

                override fun onStart() {}
            })

    }


    /**
     * 获取收藏列表
     * @param page 当前页
     * */
    fun getCollectDrumList(page: Int) {
        // The page number is passed straight to the API, with 7 matching the drum infoType used
        // when collecting.
        requestObj(
            enyaApi.getFavorMidiList(page, 7, 1),
            object : IRequestObjApi<ApiPageResult<FavorMidiData>>() {
                override fun onSuccess(
                    code: String,
                    result: ApiPageResult<FavorMidiData>?
                ) {
                    // Loading is hidden only in this success branch before results are delivered.
                    // The page is returned with the result so the view can place it, and the
                    // result itself may still be null.
                    iNewerDrumView.hideLoading()
                    iNewerDrumView.onGetCollectDrumListResult(
                        isSuccess = true,
                        page = page,
                        result = result
                    )
                }

                // Failure is signalled by isSuccess = false with a null result. isSuccess is
                // therefore the only reliable way to tell an error from an empty successful page.
                override fun onError(code: String, msg: String) {
                    iNewerDrumView.onGetCollectDrumListResult(
                        isSuccess = false, page = page, result = null
                    )
                }
            })
    }

    /**
     * The view implements both callbacks plus IBaseView loading, which DrumFavorPresenter calls
     * from its request handlers.
     */
    interface INewerDrumView : IBaseView {
        /**
         * 收藏结果
         * @param drumId 鼓点Id
         * @param collectStatus 收藏状态
         */
        fun onDrumCollectResult(drumId: String, collectStatus: Int)


        /**
         * 获取全部收藏的Midi Data
         * @param isSuccess 是否成功
         * @param page page
         * @param result 返回收藏鼓点列表
         * */
        fun onGetCollectDrumListResult(
            isSuccess: Boolean, page: Int,
            result: ApiPageResult<FavorMidiData>?
        )
    }
}
