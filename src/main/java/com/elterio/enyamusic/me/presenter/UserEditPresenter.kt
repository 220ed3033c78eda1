/*
 * Sends profile updates and avatar uploads through RequestApi and reports each successful result
 * to IUserEditView. Both methods use the same callback shape: onStart shows the activity's loading
 * indicator, onCompletion dismisses it, onError shows the message as a toast, and onSuccess
 * forwards a non-null result or shows a default error. The scope passed in is cast to
 * BaseBindingActivity on first use, so passing any other CoroutineScope throws a
 * ClassCastException when the first request starts.
 */
package com.elterio.enyamusic.me.presenter

import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.UploadResult
import com.evrilin.android.common.api.model.IRequestObjApi
import common.api.mvp.presenter.BasePresenter
import app.me.api.MeApi
import app.api.retrofit.RequestApi
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.inject
import java.io.File
import java.util.HashMap

class UserEditPresenter(
    val coroutineScope: CoroutineScope,
    val iUserEditView: IUserEditView
) : BasePresenter(coroutineScope) {

    // The scope handed in is the hosting activity
    private val activity: BaseBindingActivity<*> by lazy { coroutineScope as BaseBindingActivity<*> }
    /**
     * Requests are built on the same scope the presenter was given.
     */
    private val requestApi = RequestApi(coroutineScope)
    /**
     * MeApi is resolved lazily through Koin injection.
     */
    private val iEnyaApi: MeApi by inject()

    interface IUserEditView {
        fun onUpdateInfoSuc(hashMap: HashMap<String,String>)
        fun onUploadSuc(result:UploadResult)
    }

    /**
     * On success the view gets back the same map that was sent, not data returned by the server.
     */
    fun updateUserInfo(hashMap: HashMap<String,String>) {
        requestApi.requestObj(iEnyaApi.updateUserInfo(hashMap),object : IRequestObjApi<Any>() {
            override fun onSuccess(code: String, result: Any?) {
                // A successful call with a null body is treated as a failure.
                if (result != null) {
                    iUserEditView.onUpdateInfoSuc(hashMap)
                } else {
                    showDefaultErrorMsg()
                }
            }

            override fun onCompletion() {
                activity.dismissLoading()
            }

            override fun onError(code: String, msg: String) {
                activity.showToast(msg)
            }

            override fun onStart() {
                activity.showDefaultLoading()
            }
        }, 0)
    }

    fun uploadAvatar(module:String,file: File){
        // The whole file is streamed as the request body, typed as multipart/form-data.
        val requestBody: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The part is named "file" and keeps the local file's name.
        val part: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        requestApi.requestObj(iEnyaApi.uploadFile(module,part),object : IRequestObjApi<UploadResult>() {
            override fun onSuccess(code: String, result: UploadResult?) {
                if (result != null) {
                    // Only a non-null UploadResult reaches the view.
                    iUserEditView.onUploadSuc(result)
                } else {
                    showDefaultErrorMsg()
                }
            }

            override fun onCompletion() {
                activity.dismissLoading()
            }

            override fun onError(code: String, msg: String) {
                activity.showToast(msg)
            }

            override fun onStart() {
                activity.showDefaultLoading()
            }
        }, 0)
    }

}
