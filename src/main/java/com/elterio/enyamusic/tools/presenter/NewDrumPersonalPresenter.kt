/*
 * Runs drum preset requests for a personal-preset screen and hands their results back to a view.
 * Each public method pairs one MusicToolApi call with an anonymous IRequestObjApi callback and
 * passes both to the inherited requestObj. The callback then routes the outcome to an
 * INewDrumPersonalView method or to a toast. Toasts cast the coroutine scope to
 * BaseBindingActivity to read string resources, so that scope must be such an activity.
 */
package com.elterio.enyamusic.tools.presenter

import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.NewDrumStylePresetData
import com.elterio.enyamusic.common.model.NewDrumUserPresetData
import com.elterio.enyamusic.tools.R
import tools.api.MusicToolApi
import com.elterio.enyamusic.tools.model.DrumShareInfoModel
import app.util2.ToastUtils
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.koin.core.component.inject

class NewDrumPersonalPresenter(
    private val coroutineScope: CoroutineScope,
    val iNewDrumPersonalView: INewDrumPersonalView
) : BasePresenter(coroutineScope) {
    /**
     * Resolved by Koin on first access, which happens on the first request rather than at
     * construction.
     */
    private val enyaApi by inject<MusicToolApi>()

    fun getNewDrumUserPresetData(page: Int) {
        requestObj(
            enyaApi.getUserDrumPresetList(page),
            object : IRequestObjApi<ApiPageResult<NewDrumUserPresetData>>() {
                @Throws(JSONException::class)
                override fun onSuccess(
                    code: String,
                    result: ApiPageResult<NewDrumUserPresetData>?
                ) {
                    super.onSuccess(code, result)
                    iNewDrumPersonalView.onGetNewDrumUserPresetData(result)
                }

                override fun onError(code: String, msg: String) {
                    super.onError(code, msg)
                    // Calls the overload's default null, so the view gets the same null on error
                    // as for an empty success body.
                    iNewDrumPersonalView.onGetNewDrumUserPresetData()
                }
            }
        )
    }

    fun editUserDrum(
        id: String,
        styleId: String,
        guZuId: String,
        defaultConfig: NewDrumStylePresetData
    ) {
        requestObj(
            enyaApi.editUserDrum(mapOf("id" to id, "styleId" to styleId, "guZuId" to guZuId, "defaultConfig" to  defaultConfig)),
            object : IRequestObjApi<Any>() {
                override fun onError(code: String, msg: String) {
                    // Unlike the other callbacks this skips super.onError. If the scope is not a
                    // BaseBindingActivity, the cast throws ClassCastException.
                    ToastUtils.ToastHelper.showToast((coroutineScope as BaseBindingActivity<*>).resources.getString(
                        R.string.drum_save_failed))
                }
                override fun onSuccess(code: String, result: Any?) {
                    ToastUtils.ToastHelper.showToast((coroutineScope as BaseBindingActivity<*>).resources.getString(R.string.drum_save_success))
                    // The server result is ignored; the view gets the name from the config that
                    // was sent.
                    iNewDrumPersonalView.onEditUserDrum(id, defaultConfig.name)
                }
            }
        )

    }

    fun deleteUserPresetData(id: String){
        requestObj(
            enyaApi.deleteUserDrum(id), object : IRequestObjApi<Int>() {
                @Throws(JSONException::class)
                override fun onSuccess(code: String, result: Int?) {
                    super.onSuccess(code, result)
                    // A null result is reported as 0.
                    iNewDrumPersonalView.onDeleteUserDrum(id, result?:0)
                }
                override fun onError(code: String, msg: String) {
                    super.onError(code, msg)
                    // The view is a fragment; the string comes from the scope, the activity.
                    ToastUtils.ToastHelper.showToast((coroutineScope as BaseBindingActivity<*>).resources.getString(
                        R.string.loop_file_list_delete_fail))
                }
            }
        )
    }

    fun checkUserDrumComplete(id: String) {
        val obj: IRequestObjApi<Boolean> = object : IRequestObjApi<Boolean>() {
            @Throws(JSONException::class)
            override fun onSuccess(
                code: String,
                value: Boolean?
            ) {
                super.onSuccess(code, value)
                // A null value and the error path both report false, so the view cannot tell a
                // failed check from an incomplete drum.
                iNewDrumPersonalView.onCheckUserDrum(id, value ?: false)
            }

            override fun onError(
                code: String,
                msg: String
            ) {
                super.onError(code, msg)
                iNewDrumPersonalView.onCheckUserDrum(id, false)
            }

            // Together with onCompletion this puts the loading indicator around the whole check.
            override fun onStart() {
                super.onStart()
                iNewDrumPersonalView.showDefaultLoading()
            }

            override fun onCompletion() {
                super.onCompletion()
                iNewDrumPersonalView.dismissLoading()
            }
        }
        // The callback is built first and then passed in, with the same effect as the inline
        // objects above.
        requestObj(enyaApi.checkUserDrum(id), obj)
    }

    fun getShareInfo(id: String, shareMp3Url: String) {
        requestObj(
            enyaApi.getDrumShareInfo(id, shareMp3Url),
            object : IRequestObjApi<DrumShareInfoModel>() {
                @Throws(JSONException::class)
                override fun onSuccess(
                    code: String,
                    model: DrumShareInfoModel?
                ) {
                    super.onSuccess(code, model)
                    // A null model is dropped silently, and the view is not notified.
                    model?.let {
                        iNewDrumPersonalView.onGetShareInfo(it)
                    }
                }

                override fun onError(code: String, msg: String) {
                    super.onError(code, msg)
                    // Shows a fixed literal message instead of a string resource.
                    ToastUtils.ToastHelper.showToast("分享失败")
                }

                // Runs after success or error and only dismisses the indicator; this method never
                // shows one.
                override fun onCompletion() {
                    super.onCompletion()
                    iNewDrumPersonalView.dismissLoading()
                }
            }
        )
    }


    /**
     * Callbacks the presenter uses to report results; the IBaseView supertype supplies
     * showDefaultLoading and dismissLoading.
     */
    interface INewDrumPersonalView : IBaseView {
        /**
         * The null default lets the error path call this with no argument.
         */
        fun onGetNewDrumUserPresetData(result: ApiPageResult<NewDrumUserPresetData>? = null)
        fun onEditUserDrum(id: String, name: String)
        fun onCheckUserDrum(id: String, result: Boolean)
        fun onGetShareInfo(shareInfoModel: DrumShareInfoModel)
        fun onDeleteUserDrum(id: String, result: Int)
    }
}
