/*
 * Retrofit interface whose two GET methods return unsent Calls wrapping ApiResponse with nullable
 * data: one for UpdateData, one for OssInitModel.
 */
package cyvotec.api

import com.elterio.cyvotec.model.UpdateData
import com.elterio.enyamusic.common.model.OssInitModel
import com.evrilin.android.common.api.model.ApiResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 * App-shell endpoints (paths in ApiUrlPath).
 */
interface IEnyaApi {

    @GET(ApiUrlPath.USER_VERSION_GETAPPVERSION_URL)
    fun getUpdateData(): Call<ApiResponse<UpdateData?>>

    @GET(ApiUrlPath.OSS_TEST_URL)
    fun getOssToken(): Call<ApiResponse<OssInitModel?>>
}
