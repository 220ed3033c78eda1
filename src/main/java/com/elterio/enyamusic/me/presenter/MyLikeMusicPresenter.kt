/*
 * Fetches one page of the user's liked music, narrowed by the filter fields, and toggles a like on
 * a single item by id, reporting each outcome to the view. Both calls go through the inherited
 * requestObj with a callback object, and the view is only reached from those callbacks. Liking
 * also raises a reload flag on the shared AppSettingModel.
 */
package com.elterio.enyamusic.me.presenter

import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.NewMusicFilterModel
import app.me.api.MeApi
import com.elterio.enyamusic.me.model.MyLikeMusicResult
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import app.util2.ToastUtils
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get
import org.koin.core.component.inject

class MyLikeMusicPresenter(val coroutineScope: CoroutineScope, val iMyLikeView: IMyLikeMusicView) :BasePresenter(coroutineScope) {

    /**
     * Resolved lazily from Koin on first use, so a MeApi binding must be registered before either
     * request method runs.
     */
    private val iEnyaApi: MeApi by inject()

    interface IMyLikeMusicView :IBaseView{
        fun onMyLikeMusicResult(isSuccess:Boolean,result: MyLikeMusicResult? = null)
        fun onClickHeartInfoSuc(id: String, isSuccess: Boolean)
    }
    fun clickHeartInfo(id: String){
        // Set before the request is sent, so the flag is raised even if the request later fails.
        get<AppSettingModel>().needReloadMyHistory = true
        requestObj(iEnyaApi.clickHeartInfo(HashMap<String,String>().apply { put("tablatureId",id) }),object :IRequestObjApi<Any>(){
            override fun onSuccess(code: String, t: Any?) {
                // A null body counts as failure: the view is told only of success, always with
                // true, and otherwise only a default error message appears.
                if (t!=null){
                    iMyLikeView.onClickHeartInfoSuc(id,true)
                }else{
                    showDefaultErrorMsg()
                }
            }

            // Errors only show a toast; the view gets no callback here.
            override fun onError(code: String, msg: String) {
                ToastUtils.show(msg)
            }
        })
    }
    /**
     * Loading is shown only when isNeedLoading is true (false by default), but hideLoading still
     * runs on completion either way.
     */
    fun getMyLikeMusicList(page:Int,filterModel:NewMusicFilterModel,isNeedLoading:Boolean = false){
        requestObj(iEnyaApi.getMyLikeMusicList(
            filterModel.instrument,
            filterModel.musicType,
            filterModel.chargeType,
            filterModel.difficultyLevel,
            filterModel.audioTrackFlag,
            page
        ),object :IRequestObjApi<MyLikeMusicResult>(){
            override fun onSuccess(code: String, t: MyLikeMusicResult?) {
                // t may still be null here and is passed through as is.
                iMyLikeView.onMyLikeMusicResult(true,t)
            }

            override fun onStart() {
                super.onStart()
                if (isNeedLoading){
                    iMyLikeView.showLoading()
                }
            }
            override fun onError(code: String, msg: String) {
                iMyLikeView.onMyLikeMusicResult(false, null)
            }

            override fun onCompletion() {
                super.onCompletion()
                iMyLikeView.hideLoading()
            }
        })
    }
}
