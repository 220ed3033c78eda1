/*
 * Loads the hot common chord list for either guitar or the other instrument type and hands the
 * paged result to the view. The request goes through BasePresenter.requestObj. Results are
 * forwarded only when the response body is non-null, and each result is tagged with the instrument
 * flag it was requested for.
 */
package com.elterio.enyamusic.tools.presenter

import com.elterio.enyamusic.tools.model.CommonChordRecordBean
import com.evrilin.android.common.api.mvp.iview.IBaseView
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject
import tools.api.MusicToolApi

/**
 * 常用和弦
 * */
class CommonChordPresenter(
    coroutineScope: CoroutineScope,
    private val iCommonChordView: ICommonChordView
) : BasePresenter(coroutineScope) {

    /**
     * api
     */
    private val musicToolApi: MusicToolApi by inject()

    /**
     * 获取热门常用和弦数据
     * @param isGuitar 是否吉他和弦
     * */
    fun getCommonChordData(isGuitar: Boolean = true) {
        // The boolean maps to the API's numeric type: isGuitar = true sends type 2, and false
        // sends type 1. The default argument therefore requests the guitar list.
        requestObj(
            musicToolApi.getCommonChordList(
                type = if (isGuitar) 2 else 1
            ),
            object : IRequestObjApi<ApiPageResult<CommonChordRecordBean>>() {
                override fun onSuccess(
                    code: String,
                    result: ApiPageResult<CommonChordRecordBean>?
                ) {
                    // A null result produces no callback at all. This presenter overrides no error
                    // or loading hooks, so on failure the view hears nothing from here. The
                    // isGuitar value is echoed back so one view can tell the guitar and non-guitar
                    // lists apart.
                    result?.apply {
                        iCommonChordView.onCommonChordResult(isGuitar, this)
                    }
                }
            })
    }

    /**
     * 常用和弦View
     * */
    interface ICommonChordView : IBaseView {
        /**
         * 和弦数据获取
         * @param isGuitar 是否为吉他和弦类型
         * @param chordResult 和弦结果
         * */
        fun onCommonChordResult(
            isGuitar: Boolean,
            chordResult: ApiPageResult<CommonChordRecordBean>
        )
    }
}
