/*
 * Device screen presenter: five independent requests through BasePresenter.requestObj, each
 * answering the IMyDevicePresenter view. getDeviceList reports failure as (false, null) rather
 * than a toast; getUserExtraInfo and getShopList pass on whatever body arrives, null included, and
 * override no error handler. uploadPic and applyService show loading and hand a caller value
 * (deviceType, id) back with the result, so the view can tell which request answered.
 */
package com.elterio.enyamusic.me.presenter

import app.me.api.MeApi
import com.elterio.enyamusic.common.model.MuteGuitarActiveShopData
import com.elterio.enyamusic.common.model.UploadResult
import com.elterio.enyamusic.me.model.MyDeviceData
import com.elterio.enyamusic.me.model.UserExtraInfoModel
import com.evrilin.android.common.api.model.IRequestObjApi
import com.evrilin.android.common.api.mvp.iview.IBaseView
import common.api.mvp.presenter.BasePresenter
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.inject
import java.io.File

/** My devices: list, after-sale flag, warranty application (photo upload, shops, submit). */
class MyDevicePresenter(
    val coroutineScope: CoroutineScope,
    val iMyDevicePresenter: IMyDevicePresenter
) : BasePresenter(coroutineScope) {

    /**
     * Resolved lazily from Koin on the first request.
     */
    private val iEnyaApi: MeApi by inject()

    interface IMyDevicePresenter : IBaseView {
        fun onGetDeviceListSuccess(isSuccess: Boolean, data: MyDeviceData?)
        fun onExtraInfoResult(hardwareAfterSaleOrderStatus: UserExtraInfoModel?)
        fun onUpLoadPicSuccess(result: UploadResult, deviceType: String)
        fun onGetShopListSuccess(data: MuteGuitarActiveShopData?)
        fun onApplyServiceSuccess(id: String)
    }

    fun getDeviceList() {
        requestObj(iEnyaApi.getDeviceList(), object : IRequestObjApi<MyDeviceData>() {
            override fun onSuccess(code: String, result: MyDeviceData?) {
                // Success may still carry a null body, passed on together with true.
                iMyDevicePresenter.onGetDeviceListSuccess(true, result)
            }

            override fun onError(code: String, msg: String) {
                // The error code and message are dropped; the view only learns of the failure.
                iMyDevicePresenter.onGetDeviceListSuccess(false, null)
            }
        })
    }

    fun getUserExtraInfo() {
        requestObj(iEnyaApi.getUserExtraInfo(), object : IRequestObjApi<UserExtraInfoModel>() {
            override fun onSuccess(code: String, result: UserExtraInfoModel?) {
                iMyDevicePresenter.onExtraInfoResult(result)
            }
        })
    }

    fun uploadPic(bizType: String, file: File, deviceType: String) {
        // The file goes as form field "file" under its own name, typed multipart/form-data.
        val part = MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        requestObj(iEnyaApi.uploadFile(bizType, part), object : IRequestObjApi<UploadResult>() {
            override fun onStart() {
                iMyDevicePresenter.showDefaultLoading()
            }

            override fun onSuccess(code: String, result: UploadResult?) {
                // A null body counts as failure and shows the default error message instead.
                if (result != null) iMyDevicePresenter.onUpLoadPicSuccess(result, deviceType) else showDefaultErrorMsg()
            }

            override fun onCompletion() {
                iMyDevicePresenter.dismissLoading()
            }
        })
    }

    fun getShopList(typeId: String) {
        requestObj(iEnyaApi.getShopList(typeId), object : IRequestObjApi<MuteGuitarActiveShopData>() {
            override fun onSuccess(code: String, result: MuteGuitarActiveShopData?) {
                iMyDevicePresenter.onGetShopListSuccess(result)
            }
        })
    }

    fun applyService(id: String, imgUrl: String, phone: String, description: String, userName: String, shopId: String) {
        // All six values go unchecked in one string map; empty ones are sent as they are.
        val map = hashMapOf(
            "id" to id, "imgUrl" to imgUrl, "phone" to phone,
            "description" to description, "userName" to userName, "shopId" to shopId
        )
        requestObj(iEnyaApi.applyService(map), object : IRequestObjApi<Any>() {
            override fun onStart() {
                iMyDevicePresenter.showDefaultLoading()
            }

            override fun onSuccess(code: String, result: Any?) {
                // The response body is ignored; the view gets back the id it sent.
                iMyDevicePresenter.onApplyServiceSuccess(id)
            }

            override fun onCompletion() {
                iMyDevicePresenter.dismissLoading()
            }
        })
    }
}
