/*
 * Fetches the chord practice list from MusicToolApi through BasePresenter.requestObj and passes
 * the parsed model to the view callback. Loading is shown when the request starts and hidden in
 * onCompletion.
 */
package com.elterio.enyamusic.tools.presenter

import com.elterio.enyamusic.tools.model.ChordPracticeListInfoModel
import com.evrilin.android.common.api.mvp.iview.IBaseView
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject
import tools.api.MusicToolApi

class ChordPracticeListPresenter(
    val coroutineScope: CoroutineScope,
    var mIChordPracticeListPresenter: IChordPracticeListPresenter
) : BasePresenter(coroutineScope) {

    /**
     * The API is obtained from Koin through a lazy delegate, so it is resolved on first use inside
     * getChordPracticeListInfo rather than at construction.
     */
    val enyaApi: MusicToolApi by inject()

    interface IChordPracticeListPresenter : IBaseView {
        fun onGetChordListInfo(result: ChordPracticeListInfoModel?)
    }

    fun getChordPracticeListInfo() {
        requestObj(
            enyaApi.getChordPracticeList(),
            object : IRequestObjApi<ChordPracticeListInfoModel>() {

                override fun onSuccess(
                    code: String,
                    model: ChordPracticeListInfoModel?
                ) {
                    mIChordPracticeListPresenter.onGetChordListInfo(model)
                }

                override fun onCompletion() {
                    mIChordPracticeListPresenter.hideLoading()
                }

                // A failure is reported through the same callback with null, and onSuccess may
                // also pass a null model, so onGetChordListInfo must treat null as "no data".
                override fun onError(code: String, msg: String) {
                    mIChordPracticeListPresenter.onGetChordListInfo(null)
                }

                override fun onStart() {
                    mIChordPracticeListPresenter.showLoading()
                }
            })
    }
}
