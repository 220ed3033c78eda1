/*
 * Declares Retrofit calls for score tag lists, collection folders and order pay status. Each call
 * returns a Call that the caller enqueues or executes, with the payload wrapped in ApiResponse.
 */
package app.common.api

import com.elterio.enyamusic.common.model.MyCollectDirData
import com.elterio.enyamusic.common.model.NewMusicModel
import com.elterio.enyamusic.common.model.QupuTagModel
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Score columns, collection folders and pay status (paths in CommonApiUrlPath). Maps go as a JSON
 * body; single values as query parameters.
 */
@JvmSuppressWildcards
interface ICommonApi {

    /**
     * Not paged, unlike the three tag list calls below, which answer with ApiPageResult pages.
     */
    @GET(CommonApiUrlPath.QUPU_TAG_LIST)
    fun getQupuTagList(): Call<ApiResponse<ArrayList<QupuTagModel>>>

    /**
     * Map values may be null; how a null entry is written depends on the JSON converter Retrofit
     * uses.
     */
    @POST(CommonApiUrlPath.QUPU_INFO_TAG_LIST)
    fun indexList(@Body map: HashMap<String, String?>): Call<ApiResponse<ApiPageResult<NewMusicModel>>>

    @POST(CommonApiUrlPath.QUPU_INFO_TAG_SUPER_LIST)
    fun superList(@Body map: HashMap<String, String?>): Call<ApiResponse<ApiPageResult<NewMusicModel>>>

    @POST(CommonApiUrlPath.QUPU_INFO_TAG_PEDAL_LIST)
    fun pedalMusicList(@Body map: HashMap<String, String?>): Call<ApiResponse<ApiPageResult<NewMusicModel>>>

    /**
     * musicalType travels in the query string, so folders are fetched per musicalType value.
     */
    @GET(CommonApiUrlPath.FAVOR_LIST_URL)
    fun getDirList(@Query("musicalType") musicalType: Int): Call<ApiResponse<ArrayList<MyCollectDirData>>>

    @POST(CommonApiUrlPath.FAVOR_SAVE)
    fun createDir(@Body map: HashMap<String, String>): Call<ApiResponse<MyCollectDirData>>

    @POST(CommonApiUrlPath.FAVOR_MOVE)
    fun moveDir(@Body map: Map<String, Any>): Call<ApiResponse<Any>>

    @POST(CommonApiUrlPath.FAVORITE_DELETE)
    fun deleteDir(@Body map: Map<String, Any>): Call<ApiResponse<Any>>

    @POST(CommonApiUrlPath.FAVOR_UPDATE_STATUS)
    fun updateFavorite(@Body map: HashMap<String, String>): Call<ApiResponse<Any>>

    /**
     * Same query name and Boolean result as MeApi.getPayStatus, but the path comes from
     * CommonApiUrlPath.
     */
    @GET(CommonApiUrlPath.PAY_ORDER_STATUS)
    fun checkPayStatus(@Query("orderId") orderId: String): Call<ApiResponse<Boolean>>
}
