/*
 * Sends help feedback and uploads feedback pictures through MeApi, reporting successes to an
 * IHelpView. Each request takes IRequestObjApi callbacks: onStart shows the activity's loading
 * indicator, onCompletion hides it, and errors become toasts. Only a success reaches the view.
 */
package com.elterio.enyamusic.me.presenter

import com.elterio.enyamusic.common.activity.BaseBindingActivity
import app.me.api.MeApi
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import app.api.retrofit.RequestApi
import app.util2.ToastUtils
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.inject
import java.io.File

class HelpPresenter(val coroutineScope: CoroutineScope,val iHelpView:IHelpView) : BasePresenter(coroutineScope) {

    private val requestApi = RequestApi(coroutineScope)

    // The scope handed in is the hosting activity
    private val activity by lazy { coroutineScope as BaseBindingActivity<*> }

    /**
     * Resolved through Koin on first access, not at construction.
     */
    private val iEnyaApi: MeApi by inject()


    /**
     * Sends the map as the feedback payload through the separate RequestApi; only success reaches
     * the view, via onCommitSuc.
     */
    fun commitFeedback(hashMap:HashMap<String,String>){
        requestApi.requestObj(iEnyaApi.submitFeedback(hashMap),object :IRequestObjApi<Any>(){
            override fun onCompletion() {
                activity.dismissLoading()
            }

            override fun onError(code: String, msg: String) {
                activity.showToast(msg)
            }

            override fun onStart() {
                activity.showDefaultLoading()
            }

            override fun onSuccess(code: String, t: Any?) {
                iHelpView.onCommitSuc()
            }

        }, 0)
    }


    /**
     * Wraps each file as a part named file, keeping its own file name, and sends all parts in one
     * request under the given module; an empty list still sends a request with no parts.
     */
    fun uploadPics(module:String,files:List<File>){
        var partList = ArrayList<MultipartBody.Part>()
        files.forEach {
            val requestFile = it.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            var part = MultipartBody.Part.createFormData("file", it.name, requestFile)
            partList.add(part)
        }
        requestObj(iEnyaApi.uploadFiles(module,partList),object : IRequestObjApi<List<String>>(){
            override fun onSuccess(code: String, t: List<String>?) {
                // The returned list may be null and is passed on unchanged.
                iHelpView.onUploadSuc(t)
            }

            override fun onCompletion() {
                activity.dismissLoading()
            }

            override fun onError(code: String, msg: String) {
                // Unlike commitFeedback, errors here are toasted through ToastUtils rather than
                // the activity.
                ToastUtils.show(msg)
            }

            override fun onStart() {
                activity.showDefaultLoading()
            }
        }, 0)

    }


    /**
     * Has no failure callbacks, so the screen learns of errors only through toasts.
     */
    interface IHelpView{
        fun onCommitSuc()
        fun onUploadSuc(result : List<String>?)
    }
}
