/*
 * Loads one page of the user's course history and flattens it into a single list in which each
 * date row is followed by its course rows; it also deletes history entries by id. Both requests go
 * through the inherited requestObj with an anonymous callback, and every outcome is reported to
 * the view passed in at construction. The fetch shows loading in onStart only when the caller asks
 * for it, and hides it in onCompletion. The API is injected lazily through Koin.
 */
package com.elterio.enyamusic.me.presenter

import com.elterio.enyamusic.me.model.ClassHistoryItemData
import com.elterio.enyamusic.me.model.ClassHistoryResult
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import com.evrilin.android.common.api.model.IRequestObjApi
import app.me.api.MeApi
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class MyHistoryCoursePresenter(
    val coroutineScope: CoroutineScope,
    val iMyHistoryView: IMyHistoryCourseView
) : BasePresenter(coroutineScope) {

    private val iEnyaApi: MeApi by inject()

    interface IMyHistoryCourseView : IBaseView {
        fun onCourseHistoryResult(isSuccess: Boolean, result: ArrayList<ClassHistoryItemData>? = null)
        fun onDeleteCourseHistoryResult(isSuccess: Boolean)
    }

    fun getCourseHistory(page: Int, isNeedLoading: Boolean = false) {
        requestObj(iEnyaApi.getCourseHistory(page), object : IRequestObjApi<ClassHistoryResult>() {
            override fun onSuccess(code: String, result: ClassHistoryResult?) {
                // A null result or empty records still reports success, with an empty list.
                // Example: records [A: c1, c2] and [B: empty] give [A, c1, c2, B].
                val list: ArrayList<ClassHistoryItemData> = arrayListOf()
                if (result != null && !result.records.isNullOrEmpty()) {
                    // 处理历史课程数据，组装成日期+课程的形式
                    result.records.forEach {
                        // The date header row is added even when that date has no courses, so a
                        // header can stand alone.
                        list.add(ClassHistoryItemData(it.date))

                        if (!it.list.isNullOrEmpty()) {
                            it.list.forEach { bean ->
                                list.add(ClassHistoryItemData(tvDate = null, tvCourse = bean))
                            }
                        }
                    }
                }
                iMyHistoryView.onCourseHistoryResult(true, list)
            }

            // hideLoading runs here even when isNeedLoading was false and no loading was shown.
            override fun onCompletion() {
                super.onCompletion()
                iMyHistoryView.hideLoading()
            }

            // super.onError is not called, and the view gets a null list, unlike the empty list on
            // success.
            override fun onError(code: String, msg: String) {
                iMyHistoryView.onCourseHistoryResult(false, null)
            }

            override fun onStart() {
                super.onStart()
                if (isNeedLoading) {
                    iMyHistoryView.showLoading()
                }
            }
        })


    }

    /**
     * 删除历史课程
     * @param ids 课程ID列表
     */
    fun deleteCourseHistory(ids : List<String>) {
        // The whole id list is sent as the single "ids" entry of the request body map.
        requestObj(
            iEnyaApi.deleteCourseHistory(mapOf("ids" to ids)),
            object : IRequestObjApi<Any>() {
                override fun onError(code: String, msg: String) {
                    super.onError(code, msg)
                    iMyHistoryView.onDeleteCourseHistoryResult(false)
                }

                override fun onSuccess(code: String, o: Any?) {
                    super.onSuccess(code, o)
                    iMyHistoryView.onDeleteCourseHistoryResult(true)
                }
            })
    }
}
