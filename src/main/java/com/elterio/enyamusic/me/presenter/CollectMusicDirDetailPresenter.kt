/*
 * Renames a collected-music folder through MeApi and reports the outcome to
 * ICollectMusicDirDetailView. No loading callbacks are overridden, so the view gets only the final
 * onUpdateDir call.
 */
package com.elterio.enyamusic.me.presenter

import com.elterio.enyamusic.common.model.MyCollectDirData
import app.me.api.MeApi
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class CollectMusicDirDetailPresenter constructor(
    val coroutineScope: CoroutineScope,
    val iCollectMusicDirDetailView: ICollectMusicDirDetailView
) : BasePresenter(coroutineScope) {

    private val iEnyaApi by inject<MeApi>()

    // 修改收藏音乐列表名称
    fun updateMusicListDir(id: String, name: String) {
        requestObj(
            iEnyaApi.updateCollectDir(mutableMapOf("id" to id, "name" to name)),
            object : IRequestObjApi<MyCollectDirData?>() {
                override fun onError(code: String, msg: String) {
                    // Failure drops both the error code and the message and passes the empty
                    // default name.
                    iCollectMusicDirDetailView.onUpdateDir(false)
                }

                override fun onSuccess(code: String, data: MyCollectDirData?) {
                    // Passes the name the caller asked for, not a value from the returned data, so
                    // this works even when data is null.
                    iCollectMusicDirDetailView.onUpdateDir(true, name)
                }
            }
        )
    }

    interface ICollectMusicDirDetailView {
        fun onUpdateDir(isSuc: Boolean, name: String = "")
    }
}
