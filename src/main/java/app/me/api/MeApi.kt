/*
 * Declares the Retrofit service behind the account screens. Each method returns a Call the caller
 * enqueues or executes; data comes wrapped in ApiResponse, and list data in ApiPageResult pages.
 * Several pairs share one path and differ only in their Kotlin signature or typed result, so
 * callers pick the variant whose payload fits. @JvmSuppressWildcards keeps Kotlin from emitting
 * wildcard generics in the types Retrofit reads by reflection. A few calls use paths from
 * CommonApiUrlPath.
 */
package app.me.api

import app.common.api.CommonApiUrlPath
import com.elterio.enyamusic.common.model.CourseActivationData
import com.elterio.enyamusic.common.model.MuteGuitarActiveShopData
import com.elterio.enyamusic.common.model.MyCollectDirData
import com.elterio.enyamusic.common.model.MyCollectMusicBean
import com.elterio.enyamusic.common.model.NewMusicModel
import com.elterio.enyamusic.common.model.OrderCreateResult
import com.elterio.enyamusic.common.model.PayTypeResult
import com.elterio.enyamusic.common.model.RechargeResult
import com.elterio.enyamusic.common.model.SerialCheckData
import com.elterio.enyamusic.common.model.UploadResult
import com.elterio.enyamusic.common.model.User
import com.elterio.enyamusic.common.model.WXPayModel
import com.elterio.enyamusic.common.model.WalletInfo
import com.elterio.enyamusic.me.model.AntiFakeData
import com.elterio.enyamusic.me.model.ClassHistoryResult
import com.elterio.enyamusic.me.model.ContactUsModel
import com.elterio.enyamusic.me.model.DeleteAccountInfoModel
import com.elterio.enyamusic.me.model.IntegralRecordItemModel
import com.elterio.enyamusic.me.model.LoginData
import com.elterio.enyamusic.me.model.MessageDetailRecordBean
import com.elterio.enyamusic.me.model.MessageListRecordsBean
import com.elterio.enyamusic.me.model.MusicHistoryResult
import com.elterio.enyamusic.me.model.MyBuyRecordBean
import com.elterio.enyamusic.me.model.MyCollectRecordsBean
import com.elterio.enyamusic.me.model.MyCouponEnterModel
import com.elterio.enyamusic.me.model.MyDeviceData
import com.elterio.enyamusic.me.model.MyLikeMusicResult
import com.elterio.enyamusic.me.model.NewCouponModel
import com.elterio.enyamusic.me.model.OrderDetailResult
import com.elterio.enyamusic.me.model.PushRecordsBean
import com.elterio.enyamusic.me.model.UserExtraInfoModel
import com.elterio.enyamusic.me.model.WalletAccountListModel
import com.evrilin.android.common.api.model.ApiPageResult
import com.evrilin.android.common.api.model.ApiResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Account, profile, wallet, order, coupon, collection and message endpoints (paths in MeApiUrlPath).
 * Maps go as a JSON body; single values as query parameters; uploads are multipart with the module
 * name as a query parameter.
 */
@JvmSuppressWildcards
interface MeApi {

    // ---- login and account

    @POST(MeApiUrlPath.LOGOUT)
    fun logout(): Call<ApiResponse<Any?>>

    /**
     * With an Any? result type, callers get only the ApiResponse envelope to check.
     */
    @POST(MeApiUrlPath.AUTH_BIND_WX)
    fun wxBind(@Body map: HashMap<String, String>): Call<ApiResponse<Any?>>

    @POST(MeApiUrlPath.AUTH_UNBIND_WX)
    fun wxUnbind(): Call<ApiResponse<Any?>>

    /**
     * Every login call answers with LoginData. They differ only in path and in the fields the
     * caller puts in the map.
     */
    @POST(MeApiUrlPath.LOGIN_BY_MAIL)
    fun loginByEmail(@Body map: HashMap<String, String>): Call<ApiResponse<LoginData>>

    @POST(MeApiUrlPath.LOGIN_FACEBOOK)
    fun loginByFacebook(@Body map: HashMap<String, String>): Call<ApiResponse<LoginData>>

    @POST(MeApiUrlPath.LOGIN_GOOGLE)
    fun loginByGoogle(@Body map: HashMap<String, String>): Call<ApiResponse<LoginData>>

    @POST(MeApiUrlPath.LOGIN_WECHAT)
    fun loginByWx(@Body map: HashMap<String, String>): Call<ApiResponse<LoginData>>

    @POST(MeApiUrlPath.LOGIN_ONE_KEY)
    fun loginByOneKey(@Body map: HashMap<String, String>): Call<ApiResponse<LoginData>>

    @POST(MeApiUrlPath.LOGIN_BY_PASSWORD)
    fun loginByPwd(@Body map: HashMap<String, String>): Call<ApiResponse<LoginData>>

    @POST(MeApiUrlPath.LOGIN_BY_CODE)
    fun loginByCode(@Body map: HashMap<String, String>): Call<ApiResponse<LoginData>>

    /**
     * Answers with LoginData, like the login calls, not with an empty result.
     */
    @POST(MeApiUrlPath.LOGIN_WECHAT_BIND_PHONE)
    fun bindPhone(@Body map: HashMap<String, String>): Call<ApiResponse<LoginData>>

    @POST(MeApiUrlPath.VERIFY_CODE)
    fun checkVerifyCode(@Body map: HashMap<String, String>): Call<ApiResponse<Any>>

    @POST(MeApiUrlPath.LOGIN_NEW_PWD)
    fun setNewPwd(@Body map: HashMap<String, String>): Call<ApiResponse<Any>>

    /**
     * getPhoneVerifyCode and getUpdatePhoneCode post to the same path with the same signature. Any
     * difference between them lies only in the map the caller builds.
     */
    @POST(MeApiUrlPath.LOGIN_GET_CODE)
    fun getPhoneVerifyCode(@Body map: HashMap<String, String>): Call<ApiResponse<Any>>

    @POST(MeApiUrlPath.LOGIN_GET_CODE)
    fun getUpdatePhoneCode(@Body map: HashMap<String, String>): Call<ApiResponse<Any>>

    @POST(MeApiUrlPath.LOGIN_UPDATE_PHONE)
    fun updatePhone(@Body map: HashMap<String, String>): Call<ApiResponse<Any>>

    /**
     * Same path and signature as sendEmailCode below, whose type values describe the map.
     */
    @POST(MeApiUrlPath.LOGIN_MAIL_SEND)
    fun sendEmail(@Body map: HashMap<String, String>): Call<ApiResponse<Any>>

    /** type "1" register, "3" bind, "4" change the bound e-mail. */
    @POST(MeApiUrlPath.LOGIN_MAIL_SEND)
    fun sendEmailCode(@Body map: HashMap<String, String>): Call<ApiResponse<Any>>

    /**
     * The only form-encoded call here: password goes as an application/x-www-form-urlencoded field
     * rather than in a JSON body.
     */
    @FormUrlEncoded
    @POST(MeApiUrlPath.LOGIN_PASSWORD_VERIFY)
    fun checkPassword(@Field("password") password: String): Call<ApiResponse<Any>>

    /**
     * Values may be null; how a null entry is written is left to the JSON converter.
     */
    @POST(MeApiUrlPath.NEW_REGIST_EVENT)
    fun sendDouyinReg(@Body map: Map<String, String?>): Call<ApiResponse<Any>>

    @POST(MeApiUrlPath.USER_CANCELREMOVE_URL)
    fun cancelDeleteStatus(): Call<ApiResponse<Any>>

    /**
     * Map<String, Any> lets the caller send non-string values in the JSON body.
     */
    @POST(MeApiUrlPath.USER_REMOVE_V2_URL)
    fun deleteAccount(@Body map: Map<String, Any>): Call<ApiResponse<Any>>

    @GET(MeApiUrlPath.USER_USER_REMOVEINFO_URL)
    fun getUserRemoveInfo(): Call<ApiResponse<DeleteAccountInfoModel>>

    // ---- profile, feedback, contact

    @GET(MeApiUrlPath.USER_DETAIL)
    fun getPersonInfo(): Call<ApiResponse<User>>

    /**
     * Only the fields placed in the map are sent.
     */
    @POST(MeApiUrlPath.UPDATE_INFO)
    fun updateUserInfo(@Body map: HashMap<String, String>): Call<ApiResponse<Any>>

    @Multipart
    @POST(MeApiUrlPath.FEEDBACK_PIC_UPLOAD)
    fun uploadFile(@Query("module") module: String, @Part file: MultipartBody.Part): Call<ApiResponse<UploadResult>>

    /**
     * Each element of the list becomes its own part, in list order, all under one request.
     */
    @Multipart
    @POST(MeApiUrlPath.FEEDBACK_PIC_UPLOAD_MORE)
    fun uploadFiles(@Query("module") module: String, @Part files: List<MultipartBody.Part>): Call<ApiResponse<List<String>>>

    @POST(MeApiUrlPath.FEEDBACK_SAVE)
    fun submitFeedback(@Body map: HashMap<String, String>): Call<ApiResponse<Any>>

    /**
     * The payload type is nullable, so a successful response may carry no ContactUsModel.
     */
    @GET(MeApiUrlPath.CONTACT_US_QRCODE_URL)
    fun getContactUsInfo(): Call<ApiResponse<ContactUsModel?>>

    // ---- wallet and orders

    @GET(MeApiUrlPath.MY_WALLET_INFO_URL)
    fun getWalletInfo(): Call<ApiResponse<WalletInfo>>

    @GET(MeApiUrlPath.MY_WALLET_PAY_TYPES_URL)
    fun getPayTypes(): Call<ApiResponse<PayTypeResult>>

    @GET(MeApiUrlPath.MY_WALLET_RECHARGE_GOODS_URL)
    fun getRechargeGoods(): Call<ApiResponse<RechargeResult>>

    /**
     * createOrder answers with OrderCreateResult and payOrder with WXPayModel. Nothing here ties
     * the two, so the caller copies any needed values into payOrder's map.
     */
    @POST(MeApiUrlPath.ORDER_CREATE)
    fun createOrder(@Body map: HashMap<String, String>): Call<ApiResponse<OrderCreateResult>>

    @POST(MeApiUrlPath.ORDER_PAY)
    fun payOrder(@Body map: HashMap<String, String>): Call<ApiResponse<WXPayModel>>

    /**
     * Same query name and Boolean result as ICommonApi.checkPayStatus, but the path comes from
     * MeApiUrlPath.
     */
    @GET(MeApiUrlPath.PAY_ORDER_STATUS)
    fun getPayStatus(@Query("orderId") orderId: String): Call<ApiResponse<Boolean>>

    @GET(MeApiUrlPath.ORDER_DETAIL)
    fun getOrderDetail(@Query("id") id: String): Call<ApiResponse<OrderDetailResult>>

    /**
     * page and size are both sent as query parameters. Calls without size leave the page length to
     * the server.
     */
    @GET(MeApiUrlPath.MY_WALLET_ACCOUNT_LIST_URL)
    fun getWalletAccountList(
        @Query("fundType") fundType: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<ApiResponse<ApiPageResult<WalletAccountListModel>>>

    @GET(MeApiUrlPath.USER_INTEGRAL_RECORD_LIST_URL)
    fun getIntegralRecordList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<ApiResponse<ApiPageResult<IntegralRecordItemModel>>>

    /**
     * getMyBuyRecords and getBuyAlbumList share the MY_BUY_LIST_V2 path but parse rows as
     * different types: MyBuyRecordBean versus MyCollectRecordsBean. Only this one sends type, so
     * the caller must choose the variant matching the answer it expects.
     */
    @GET(MeApiUrlPath.MY_BUY_LIST_V2)
    fun getMyBuyRecords(
        @Query("musicalType") musicalType: String,
        @Query("type") type: String,
        @Query("page") page: Int
    ): Call<ApiResponse<ApiPageResult<MyBuyRecordBean>>>

    /**
     * A separate path from the V2 list; it takes only a page and answers with NewMusicModel rows.
     */
    @GET(MeApiUrlPath.MY_BUY_LIST)
    fun getMyBuyMusicList(@Query("page") page: Int): Call<ApiResponse<ApiPageResult<NewMusicModel>>>

    @GET(MeApiUrlPath.MY_BUY_LIST_V2)
    fun getBuyAlbumList(
        @Query("musicalType") musicalType: String,
        @Query("page") page: Int
    ): Call<ApiResponse<ApiPageResult<MyCollectRecordsBean>>>

    // ---- collections, history, likes

    @GET(MeApiUrlPath.COLLECT_LIST)
    fun getCollectList(
        @Query("page") page: Int,
        @Query("type") type: Int,
        @Query("musicalType") musicalType: Int
    ): Call<ApiResponse<ApiPageResult<MyCollectRecordsBean>>>

    /**
     * updateCollect and updateCollectStatus share one path. The Any-valued map lets the second
     * send numbers or booleans where the first sends only strings.
     */
    @POST(MeApiUrlPath.CONTENT_USER_FAVORITE_UPDATESTATUS)
    fun updateCollect(@Body map: HashMap<String, String>): Call<ApiResponse<Any>>

    @POST(MeApiUrlPath.CONTENT_USER_FAVORITE_UPDATESTATUS)
    fun updateCollectStatus(@Body map: HashMap<String, Any>): Call<ApiResponse<Any>>

    /**
     * The payload type is nullable, so the answer may arrive without a folder.
     */
    @POST(MeApiUrlPath.FAVOR_UPDATE)
    fun updateCollectDir(@Body map: Map<String, String>): Call<ApiResponse<MyCollectDirData?>>

    /**
     * favoriteId selects the folder; page and size page through its entries.
     */
    @GET(MeApiUrlPath.COLLECT_LIST_V3)
    fun getCollectMusicList(
        @Query("favoriteId") favoriteId: String,
        @Query("musicalType") musicalType: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<ApiResponse<ApiPageResult<MyCollectMusicBean>>>

    @POST(MeApiUrlPath.FAVORITE_DELETE)
    fun deleteCollectMusic(@Body map: Map<String, Any>): Call<ApiResponse<Any>>

    @POST(MeApiUrlPath.FAVORITE_REINDEX)
    fun reIndexCollectMusic(@Body map: Map<String, Any>): Call<ApiResponse<Any>>

    @POST(MeApiUrlPath.CLICK_HEART_INFO_URL)
    fun clickHeartInfo(@Body map: HashMap<String, String>): Call<ApiResponse<Any>>

    /**
     * Answers with MusicHistoryResult rather than ApiPageResult, so any paging fields live in that
     * model.
     */
    @GET(MeApiUrlPath.MUSIC_HISTORY)
    fun getMusicHistory(
        @Query("page") page: Int,
        @Query("instrument") instrument: String
    ): Call<ApiResponse<MusicHistoryResult>>

    @GET(MeApiUrlPath.MY_LIKE_MUSIC_LIST)
    fun getMyLikeMusicList(
        @Query("instrument") instrument: String?,
        @Query("musicType") musicType: String?,
        @Query("chargeType") chargeType: String?,
        @Query("difficultyLevel") difficultyLevel: String?,
        @Query("audioTrackFlag") audioTrackFlag: String?,
        @Query("page") page: Int
    ): Call<ApiResponse<MyLikeMusicResult>>

    @GET(MeApiUrlPath.CLASS_HISTORY)
    fun getCourseHistory(@Query("page") page: Int): Call<ApiResponse<ClassHistoryResult>>

    @POST(MeApiUrlPath.DELETE_CLASS_HISTORY)
    fun deleteCourseHistory(@Body map: Map<String, Any>): Call<ApiResponse<Any>>

    // ---- messages

    @GET(MeApiUrlPath.USER_MESSAGE_FEEBACK_LIST_URL)
    fun getFeedbackMessageList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<ApiResponse<ApiPageResult<MessageListRecordsBean>>>

    /**
     * id selects the message whose entries are paged; the page size is left to the server.
     */
    @GET(MeApiUrlPath.MESSAGE_DETAIL)
    fun getFeedbackDetailList(
        @Query("page") page: Int,
        @Query("id") id: String
    ): Call<ApiResponse<ApiPageResult<MessageDetailRecordBean>>>

    @GET(MeApiUrlPath.USER_PUSH_MESSAGE_LIST_URL)
    fun getPushMessageList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<ApiResponse<ApiPageResult<PushRecordsBean>>>

    /**
     * HashMap<String, Any> body, so ids or flags need not be strings.
     */
    @POST(MeApiUrlPath.UPDATE_MESSAGE_READSTATUS_URL)
    fun updateMsgReadStatus(@Body map: HashMap<String, Any>): Call<ApiResponse<Any>>

    @POST(MeApiUrlPath.UPDATE_ALL_MESSAGE_READSTATUS_URL)
    fun oneKeyReadStatus(@Body map: HashMap<String, Any>): Call<ApiResponse<Any>>


    // ---- coupons, redeem codes, anti-fake

    @GET(MeApiUrlPath.MY_COUPON_LIST_URL_V2)
    fun getCouponList(
        @Query("expireFlag") expireFlag: Int,
        @Query("courseId") courseId: String,
        @Query("page") page: Int
    ): Call<ApiResponse<ApiPageResult<NewCouponModel>>>

    @GET(MeApiUrlPath.MY_COUPON_DETAIL)
    fun getCouponDetail(@Query("id") id: String): Call<ApiResponse<NewCouponModel>>

    @GET(MeApiUrlPath.MY_COUPON_ENTER)
    fun getCouponEnterInfo(): Call<ApiResponse<MyCouponEnterModel>>

    /**
     * Nullable payload: a successful activation may carry no CourseActivationData.
     */
    @GET(MeApiUrlPath.COURSE_CODE)
    fun activateCourse(@Query("code") code: String): Call<ApiResponse<CourseActivationData?>>

    /**
     * The three gift checks differ only in their CommonApiUrlPath path. Each sends code as a query
     * parameter and answers with SerialCheckData.
     */
    @GET(CommonApiUrlPath.USER_SERIAL_CHECK)
    fun activateTypeOneGift(@Query("code") code: String): Call<ApiResponse<SerialCheckData>>

    @GET(CommonApiUrlPath.USER_SERIAL_COIN_CHECK)
    fun activateTypeThreeGift(@Query("code") code: String): Call<ApiResponse<SerialCheckData>>

    @GET(CommonApiUrlPath.USER_SERIAL_MUSIC_CHECK)
    fun activateTypeFourGift(@Query("code") code: String): Call<ApiResponse<SerialCheckData>>

    @GET(MeApiUrlPath.ANTI_FAKE_VERIFY_CODE)
    fun queryByVerifyCode(@Query("code") code: String): Call<ApiResponse<AntiFakeData>>

    // ---- devices

    @GET(MeApiUrlPath.ME_MY_DEVICE)
    fun getDeviceList(): Call<ApiResponse<MyDeviceData>>

    @GET(MeApiUrlPath.USER_EXTRA_INFO)
    fun getUserExtraInfo(): Call<ApiResponse<UserExtraInfoModel>>

    @GET(MeApiUrlPath.MUTE_GUITAR_ACTIVE_SHOP)
    fun getShopList(@Query("typeId") typeId: String): Call<ApiResponse<MuteGuitarActiveShopData>>

    @POST(MeApiUrlPath.DEVICE_APPLY_SERVICE)
    fun applyService(@Body map: HashMap<String, String>): Call<ApiResponse<Any>>
}
