/*
 * Fetches the preset list for one drum style on every call, with no local cache. Both callbacks
 * pass the requested styleId back to the view. That lets the view tell which style a response
 * belongs to when several requests overlap.
 */
package com.elterio.enyamusic.tools.presenter

import com.elterio.enyamusic.common.model.NewDrumStylePresetData
import tools.api.MusicToolApi
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class NewDrumStyleSelectPresenter(coroutineScope: CoroutineScope, val iNewDrumStyleSelectView: NewDrumStyleSelectView) :
    BasePresenter(coroutineScope) {

    private val enyaApi: MusicToolApi by inject();

    interface NewDrumStyleSelectView {
        fun onGetNewDrumStylePresetList(styleId: String, result: ArrayList<NewDrumStylePresetData>? = null)
    }

    fun getNewDrumStylePresetList(styleId: String) {
        requestObj(enyaApi.getNewDrumStylePresetList(styleId), object : IRequestObjApi<ArrayList<NewDrumStylePresetData>>() {
            override fun onSuccess(code: String, result: ArrayList<NewDrumStylePresetData>?) {
                super.onSuccess(code, result)
                // The styleId captured from the call is passed along, so a late response can be
                // checked against the style currently shown.
                iNewDrumStyleSelectView.onGetNewDrumStylePresetList(styleId,result)
            }

            override fun onError(code: String, msg: String) {
                super.onError(code, msg)
                // The result is left at its default of null to signal failure for this styleId.
                iNewDrumStyleSelectView.onGetNewDrumStylePresetList(styleId)
            }
        })
    }
}
