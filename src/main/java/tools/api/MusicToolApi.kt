/*
 * Declares the Retrofit calls of the chord, metronome and drum tools; each method only builds a
 * Call, and nothing is sent until the caller executes or enqueues it. Every response is wrapped in
 * ApiResponse, with ApiPageResult for paged lists. Collection endpoints are shared: two list
 * methods use COLLECT_LIST and two update methods use COLLECT_ACTION.
 */
package tools.api

import com.elterio.enyamusic.common.model.FavorMidiData
import com.elterio.enyamusic.common.model.FlowerMidiData
import com.elterio.enyamusic.common.model.MetronomeModel
import com.elterio.enyamusic.common.model.NewDrumMidiData
import com.elterio.enyamusic.common.model.NewDrumSetData
import com.elterio.enyamusic.common.model.NewDrumStyleData
import com.elterio.enyamusic.common.model.NewDrumStylePresetData
import com.elterio.enyamusic.common.model.NewDrumUserPresetData
import com.elterio.enyamusic.tools.model.ChordPracticeListInfoModel
import com.elterio.enyamusic.tools.model.CommonChordRecordBean
import com.elterio.enyamusic.tools.model.DrumShareInfoModel
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Chord, metronome and drum endpoints (paths in MusicToolApiUrlPath). Maps go as a JSON body;
 * single values as query parameters.
 */
@JvmSuppressWildcards
interface MusicToolApi {

    @GET(MusicToolApiUrlPath.CHORD_PRACTICE_URL)
    fun getChordPracticeList(): Call<ApiResponse<ChordPracticeListInfoModel>>

    /** type 2 guitar, 1 ukulele. */
    @GET(MusicToolApiUrlPath.GET_COMMON_CHORD)
    fun getCommonChordList(@Query("type") type: Int): Call<ApiResponse<ApiPageResult<CommonChordRecordBean>>>

    @GET(MusicToolApiUrlPath.METRONOME_LIST)
    fun getMetronomeList(): Call<ApiResponse<ArrayList<MetronomeModel>>>

    @GET(MusicToolApiUrlPath.NEW_DRUM_STYLE_LIST)
    fun getDrumStyleList(): Call<ApiResponse<ArrayList<NewDrumStyleData>>>

    @GET(MusicToolApiUrlPath.NEW_DRUM_GROUP_LIST)
    fun getDrumSetList(): Call<ApiResponse<ArrayList<NewDrumSetData>>>

    @POST(MusicToolApiUrlPath.NEW_DRUM_SAVE_USER_DRUM)
    fun saveUserDrum(@Body map: Map<String, Any>): Call<ApiResponse<Any>>

    @GET(MusicToolApiUrlPath.NEW_DRUM_ALL_MIDI_RESOURCE)
    fun getAllStyleMidiList(): Call<ApiResponse<ArrayList<NewDrumMidiData>>>

    @GET(MusicToolApiUrlPath.NEW_DRUM_ALL_FLOWER_RESOURCE)
    fun getFlowerList(): Call<ApiResponse<ArrayList<FlowerMidiData>>>

    @GET(MusicToolApiUrlPath.NEW_DRUM_STYLE_CONFIG_LIST)
    fun getNewDrumStylePresetList(@Query("styleId") styleId: String): Call<ApiResponse<ArrayList<NewDrumStylePresetData>>>

    /**
     * page selects which page of the user's presets the ApiPageResult holds.
     */
    @GET(MusicToolApiUrlPath.NEW_DRUM_USER_PRESET)
    fun getUserDrumPresetList(@Query("page") page: Int): Call<ApiResponse<ApiPageResult<NewDrumUserPresetData>>>

    @POST(MusicToolApiUrlPath.NEW_DRUM_Edit_USER_DRUM)
    fun editUserDrum(@Body map: Map<String, Any>): Call<ApiResponse<Any>>

    /**
     * Deletion is requested by GET with the id in the query string, so there is no body.
     */
    @GET(MusicToolApiUrlPath.NEW_DRUM_DELETE_USER_DRUM)
    fun deleteUserDrum(@Query("id") id: String): Call<ApiResponse<Int>>

    @GET(MusicToolApiUrlPath.NEW_DRUM_CHECK_USER_DRUM)
    fun checkUserDrum(@Query("id") id: String): Call<ApiResponse<Boolean>>

    /**
     * Both values go in the query string, and Retrofit URL-encodes them, so a full URL can be
     * passed as shareMp3Url unchanged.
     */
    @GET(MusicToolApiUrlPath.NEW_DRUM_USER_DRUM_SHARE_INFO)
    fun getDrumShareInfo(
        @Query("id") id: String,
        @Query("shareMp3Url") shareMp3Url: String
    ): Call<ApiResponse<DrumShareInfoModel>>

    @POST(MusicToolApiUrlPath.NEW_DRUM_SAVE_USER_FLOWER_SETTING)
    fun saveFlowerSetting(@Body map: Map<String, Any>): Call<ApiResponse<Any>>

    /** Collected drum patterns: COLLECT_LIST with type 7. */
    @GET(MusicToolApiUrlPath.COLLECT_LIST)
    fun getFavorMidiList(
        @Query("page") page: Int,
        @Query("type") type: Int,
        @Query("musicalType") musicalType: Int
    ): Call<ApiResponse<ApiPageResult<FavorMidiData>>>

    /**
     * Same path, query parameters and result type as getFavorMidiList; here the caller picks any
     * type, whereas that method is documented for type 7.
     */
    @GET(MusicToolApiUrlPath.COLLECT_LIST)
    fun getCollectList(
        @Query("page") page: Int,
        @Query("type") type: Int,
        @Query("musicalType") musicalType: Int
    ): Call<ApiResponse<ApiPageResult<FavorMidiData>>>

    /**
     * Shares COLLECT_ACTION with updateCollectStatus; the two differ only in whether the response
     * data type is nullable.
     */
    @POST(MusicToolApiUrlPath.COLLECT_ACTION)
    fun updateDrumCollect(@Body map: HashMap<String, String>): Call<ApiResponse<Any>>

    @POST(MusicToolApiUrlPath.COLLECT_ACTION)
    fun updateCollectStatus(@Body map: HashMap<String, String>): Call<ApiResponse<Any?>>

    /**
     * Asks, by the id query parameter, whether the item is collected; the answer is the Boolean
     * data of the ApiResponse.
     */
    @GET(MusicToolApiUrlPath.QUERY_COLLECT)
    fun checkMidiCollected(@Query("id") id: String): Call<ApiResponse<Boolean>>

    /**
     * Sent as a JSON body of string pairs, like the collect actions.
     */
    @POST(MusicToolApiUrlPath.COLLECT_NAME_UPDATE)
    fun updateMidiName(@Body map: HashMap<String, String>): Call<ApiResponse<Any>>
}
