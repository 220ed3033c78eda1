/*
 * Fetches the metronome list from the server and hands it to the view. getMetronomeList passes the
 * API call to the base class's requestObj. The callback overrides only onSuccess, so this
 * presenter never calls the view when the request fails.
 */
package com.elterio.enyamusic.tools.presenter

import com.elterio.enyamusic.common.model.MetronomeModel
import tools.api.MusicToolApi
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class MetronomePresenter(val coroutineScope: CoroutineScope, private val iMetronomeView: IMetronomeView) :
    BasePresenter(coroutineScope) {

    private val enyaApi: MusicToolApi by inject()

    interface IMetronomeView {

        fun onGetMetronomeStatusResult(result: ArrayList<MetronomeModel>)
    }

    fun getMetronomeList() {
        requestObj(
            enyaApi.getMetronomeList(),
            object : IRequestObjApi<ArrayList<MetronomeModel>>() {
                override fun onSuccess(code: String, data: ArrayList<MetronomeModel>?) {
                    // Only report non-empty results to the view
                    data?.let {
                        // A null list and an empty list both end here without a callback, so the
                        // view cannot tell them apart from a failed request.
                        if (data.isNotEmpty()) {
                            iMetronomeView.onGetMetronomeStatusResult(it)
                        }
                    }
                }
            },
        )
    }

}
