/*
 * Saves a list of ids to the server and tells the view whether it worked. saveFlowerSetting wraps
 * the ids in a map under the key "midiIdList" and passes the call to the base class's requestObj.
 * The callback then answers the view once, on error or on success.
 */
package com.elterio.enyamusic.tools.presenter

import tools.api.MusicToolApi
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class DrumFlowerSettingPresenter(private val coroutineScope: CoroutineScope, val iDrumFlowerSettingView: IDrumFlowerSettingView) :
    BasePresenter(coroutineScope) {

    private val enyaApi: MusicToolApi by inject()

    interface IDrumFlowerSettingView {

        fun onSaveFlowerSetting(isSuccess: Boolean, ids: List<String>)

    }

    fun saveFlowerSetting(ids: List<String>) {

        requestObj(
            enyaApi.saveFlowerSetting(mapOf("midiIdList" to ids)),
            object : IRequestObjApi<Any>() {
                override fun onError(code: String, msg: String) {
                    super.onError(code, msg)
                    // Both paths pass back the same ids list that was sent, so the view can match
                    // the result to the selection it saved.
                    iDrumFlowerSettingView.onSaveFlowerSetting(false, ids)
                }

                override fun onSuccess(code: String, data: Any?) {
                    super.onSuccess(code, data)
                    iDrumFlowerSettingView.onSaveFlowerSetting(true, ids)
                }

            },
        )

    }

}
