package cyvotec.api

import com.elterio.cyvotec.model.UpdateData
import com.evrilin.android.common.api.model.ApiResponse
import retrofit2.Call
import retrofit2.http.GET

/**
 * The app-shell endpoints of the app's HTTP API.
 */
interface IEnyaApi {
    @GET(ApiUrlPath.USER_VERSION_GETAPPVERSION_URL)
    fun getUpdateData(): Call<ApiResponse<UpdateData>>
}
