/*
 * Fetches a page of the user's music history for the instrument in a filter model, and toggles the
 * favourite state of a tablature. The history result is passed to the view unchanged. The view's
 * loading indicator is shown in onStart only when requested, and hidden in onCompletion. The
 * favourite call first sets a reload flag on the shared AppSettingModel, then sends the request.
 */
package com.elterio.enyamusic.me.presenter

import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.NewMusicFilterModel
import com.elterio.enyamusic.me.model.MusicHistoryResult
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import com.evrilin.android.common.api.model.IRequestObjApi
import app.me.api.MeApi
import app.util2.ToastUtils
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get
import org.koin.core.component.inject

class MyHistoryMusicPresenter(
    val coroutineScope: CoroutineScope,
    val iMyHistoryView: IMyHistoryMusicView
) : BasePresenter(coroutineScope) {

    private val iEnyaApi: MeApi by inject()

    interface IMyHistoryMusicView : IBaseView {
        fun onMusicHistoryResult(isSuccess: Boolean, result: MusicHistoryResult? = null)
        fun onClickHeartInfoSuc(favoriteFlag: Int)
    }

    /**
     * Only the instrument field of filterModel is sent to the API.
     */
    fun getMusicHistory(page: Int, filterModel: NewMusicFilterModel, isNeedLoading: Boolean = false) {
        requestObj(iEnyaApi.getMusicHistory(page, filterModel.instrument), object :
            IRequestObjApi<MusicHistoryResult>() {
            override fun onSuccess(code: String, result: MusicHistoryResult?) {
                iMyHistoryView.onMusicHistoryResult(true, result)
            }

            override fun onCompletion() {
                super.onCompletion()
                iMyHistoryView.hideLoading()
            }

            override fun onError(code: String, msg: String) {
                iMyHistoryView.onMusicHistoryResult(false, null)
            }

            override fun onStart() {
                super.onStart()
                if (isNeedLoading) {
                    iMyHistoryView.showLoading()
                }
            }
        })
    }

    fun clickHeartInfo(id: String, favoriteFlag: Int) {
        // The flag is set before the request is sent, so it stays set even if the request fails.
        get<AppSettingModel>().needReloadMyLikeMusic = true
        requestObj(iEnyaApi.clickHeartInfo(HashMap<String, String>().apply { put("tablatureId", id) }), object : IRequestObjApi<Any>() {
            override fun onError(code: String, msg: String) {
                // Errors are shown only as a toast, and the view is not notified.
                ToastUtils.showToast(msg)
            }

            override fun onSuccess(code: String, o: Any?) {
                // A null response body counts as a failure and shows the default error message.
                if (o != null) {
                    // The view gets back the favoriteFlag the caller passed in; the new state is
                    // not read from the response.
                    iMyHistoryView.onClickHeartInfoSuc(favoriteFlag)
                } else {
                    showDefaultErrorMsg()
                }
            }
        })
    }
}
