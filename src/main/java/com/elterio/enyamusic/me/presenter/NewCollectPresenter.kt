/*
 * Sends the collected-score requests for one folder through the injected MeApi and passes each
 * answer back to the view. Every request goes through BasePresenter.requestObj, using the
 * coroutine scope given at construction. Each success and error handler calls exactly one view
 * method. A failed list load reaches the view as a null result. delete and reIndex report a
 * Boolean, and delete also hands back the ids it was given so the view can act on the same rows.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.elterio.enyamusic.common.model.MyCollectMusicBean
import com.elterio.enyamusic.common.model.ReIndexModel
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

/** The scores of one collection folder: paged list, removal from the collection, new order. */
class NewCollectPresenter(
    coroutineScope: CoroutineScope,
    private val view: INewCollectPresenter
) : BasePresenter(coroutineScope) {

    /**
     * Koin resolves this lazily on first use, so the module that provides MeApi must be loaded
     * before any request is sent.
     */
    private val iEnyaApi: MeApi by inject()

    /** isEdit: the full list asked for before EDIT or INDEX (pageSize 1000). */
    fun loadCollectList(
        categoryId: String,
        musicalType: Int,
        pageIndex: Int,
        isEdit: Boolean = false,
        pageSize: Int = 20
    ) {
        // pageIndex and pageSize go to the server unchanged. The default of 20 rows is for normal
        // paging.
        requestObj(iEnyaApi.getCollectMusicList(categoryId, musicalType, pageIndex, pageSize),
            object : IRequestObjApi<ApiPageResult<MyCollectMusicBean>>() {
                override fun onSuccess(code: String, result: ApiPageResult<MyCollectMusicBean>?) {
                    view.onGetCollectListInfo2(result, isEdit)
                }

                override fun onError(code: String, msg: String) {
                    // An error arrives as a null result with the same isEdit, so the view handles
                    // failure in the same callback as success and must treat null as a failed
                    // load.
                    view.onGetCollectListInfo2(null, isEdit)
                }
            })
    }

    /** Takes the scores (infoIds) out of the collection; flag 1 = scores, 2 = folders. */
    fun delete(infoIds: List<String>) {
        requestObj(iEnyaApi.deleteCollectMusic(mapOf("ids" to infoIds, "flag" to 1)),
            object : IRequestObjApi<Any>() {
                override fun onSuccess(code: String, result: Any?) {
                    // The server's reply body is ignored. Both outcomes return the ids that were
                    // passed in.
                    view.onDeleteResult(true, infoIds)
                }

                override fun onError(code: String, msg: String) {
                    view.onDeleteResult(false, infoIds)
                }
            })
    }

    /**
     * Sends the folder id together with the new order of its entries. Only success or failure
     * reaches the view.
     */
    fun reIndex(dirId: String, list: List<ReIndexModel>) {
        requestObj(iEnyaApi.reIndexCollectMusic(mapOf("id" to dirId, "list" to list)),
            object : IRequestObjApi<Any>() {
                override fun onSuccess(code: String, result: Any?) {
                    view.onReIndex(true)
                }

                override fun onError(code: String, msg: String) {
                    view.onReIndex(false)
                }
            })
    }

    interface INewCollectPresenter {
        fun onGetCollectListInfo2(result: ApiPageResult<MyCollectMusicBean>?, isEdit: Boolean)
        fun onDeleteResult(isSuccess: Boolean, tablatureIds: List<String>)
        fun onReIndex(success: Boolean)
    }
}
