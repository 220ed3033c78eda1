/*
 * Loads paged album lists for the user's collected albums and bought albums, and sends both
 * through the same view callback. Each method passes a MeApi request to the inherited requestObj
 * with an anonymous IRequestObjApi. Its onStart and onCompletion show and hide loading on the
 * view, while onSuccess and onError call onGetCollectListInfo with a success flag, the page result
 * or null, and the caller's isRefresh value. The callback alone cannot tell the view which list a
 * result belongs to, so the view must track which one it requested.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.elterio.enyamusic.me.model.MyCollectRecordsBean
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.koin.core.component.inject

class AlbumCollectOrBuyPresenter(
    val coroutineScope: CoroutineScope,
    val mICollectPresenter: ICollectPresenter,
) : BasePresenter(coroutineScope) {
    /**
     * Koin resolves this lazily on first use, so MeApi must be registered in the Koin graph before
     * either request method runs.
     */
    private val iEnyaApi by inject<MeApi>()

    fun getCollectList(page: Int, type: Int, musicalType: Int, isRefresh: Boolean) {
        requestObj(
            iEnyaApi.getCollectList(page, type, musicalType),
            object : IRequestObjApi<ApiPageResult<MyCollectRecordsBean>>() {
                override fun onError(code: String, msg: String) {
                    super.onError(code, msg)
                    // On failure the view gets isSuccess false and a null page, so it must handle
                    // a null result rather than read its data.
                    mICollectPresenter.onGetCollectListInfo(false, null, isRefresh)
                }

                @Throws(JSONException::class)
                override fun onSuccess(
                    code: String,
                    result: ApiPageResult<MyCollectRecordsBean>?
                ) {
                    super.onSuccess(code, result)
                    mICollectPresenter.onGetCollectListInfo(true, result, isRefresh)
                }

                override fun onStart() {
                    super.onStart()
                    mICollectPresenter.showLoading()
                }

                override fun onCompletion() {
                    super.onCompletion()
                    mICollectPresenter.hideLoading()
                }
            }
        )
    }

    /**
     * Unlike getCollectList there is no type filter here; musicalType is sent as a string and page
     * as a named argument.
     */
    fun getBuyAblumList(page: Int, musicalType: Int, isRefresh: Boolean) {
        requestObj(
            iEnyaApi.getBuyAlbumList(musicalType.toString(), page = page),
            object : IRequestObjApi<ApiPageResult<MyCollectRecordsBean>>() {
                override fun onError(code: String, msg: String) {
                    mICollectPresenter.onGetCollectListInfo(false, null, isRefresh)
                }

                override fun onSuccess(
                    code: String,
                    result: ApiPageResult<MyCollectRecordsBean>?
                ) {
                    mICollectPresenter.onGetCollectListInfo(true, result, isRefresh)
                }

                override fun onStart() {
                    mICollectPresenter.showLoading()
                }

                override fun onCompletion() {
                    mICollectPresenter.hideLoading()
                }
            }
        )
    }

    interface ICollectPresenter : IBaseView {
        fun onGetCollectListInfo(
            isSuccess: Boolean,
            myCollectMusicData: ApiPageResult<MyCollectRecordsBean>?,
            isRefresh: Boolean
        )
    }
}
