/*
 * Supplies a view with the list of drum style MIDI resources and the list of flower resources.
 * Each getter first reads the matching list held by the Koin-provided AppSettingModel and hands it
 * straight to the view when it is non-empty. Only an empty list leads to a MusicToolApi request
 * through BasePresenter.requestObj. In that case the view receives the request result, or null on
 * error. The loading indicator is driven only by the MIDI request.
 */
package com.elterio.enyamusic.tools.presenter

import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.FlowerMidiData
import com.elterio.enyamusic.common.model.NewDrumMidiData
import tools.api.MusicToolApi
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get
import org.koin.core.component.inject

class NewDrumPresenter(private val coroutineScope: CoroutineScope, val iNewDrumView: INewDrumView) :
    BasePresenter(coroutineScope) {

    /**
     * Resolved lazily through Koin on first use, so a MusicToolApi binding must exist before
     * either getter runs.
     */
    private val enyaApi: MusicToolApi by inject()

    interface INewDrumView : IBaseView {
        // A null list tells the view that the request failed or returned nothing.
        fun onGetNewDrumAllMidiResource(midiList: ArrayList<NewDrumMidiData>? = null)
        fun onGetAllFlowerResource(flowerList: ArrayList<FlowerMidiData>? = null)
    }

    fun getNewDrumAllMidiResource() {
        // An empty list counts as not loaded yet; this method reads the list but never writes a
        // fetched result back into AppSettingModel.
        val midiResourceList = get<AppSettingModel>().allStyleMidiList;
        if (midiResourceList.isEmpty()) {
            requestObj(enyaApi.getAllStyleMidiList(), object : IRequestObjApi<ArrayList<NewDrumMidiData>>() {
                override fun onSuccess(code: String, result: ArrayList<NewDrumMidiData>?) {
                    super.onSuccess(code, result)
                    iNewDrumView.onGetNewDrumAllMidiResource(result)
                }

                override fun onStart() {
                    iNewDrumView.showLoading()
                }

                override fun onCompletion() {
                    iNewDrumView.hideLoading()
                }

                // Failure is reported through the same callback with null, so the view has one
                // place to handle both outcomes.
                override fun onError(code: String, msg: String) {
                    super.onError(code, msg)
                    iNewDrumView.onGetNewDrumAllMidiResource(null)
                }
            })
        } else {
            iNewDrumView.onGetNewDrumAllMidiResource(midiResourceList)
        }

    }

    fun getNewDrumAllFlowerResource() {
        val flowerList = get<AppSettingModel>().flowerList;
        if (flowerList.isEmpty()) {
            // Unlike the MIDI request, there are no onStart or onCompletion overrides here, so
            // fetching flowers shows no loading indicator.
            requestObj(enyaApi.getFlowerList(), object : IRequestObjApi<ArrayList<FlowerMidiData>>() {
                override fun onSuccess(code: String, result: ArrayList<FlowerMidiData>?) {
                    super.onSuccess(code, result)
                    iNewDrumView.onGetAllFlowerResource(result)
                }

                override fun onError(code: String, msg: String) {
                    super.onError(code, msg)
                    iNewDrumView.onGetAllFlowerResource(null)
                }
            })
        } else {
            iNewDrumView.onGetAllFlowerResource(flowerList)
        }
    }
}
