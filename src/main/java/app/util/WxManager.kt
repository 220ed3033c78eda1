/*
 * Wraps the WeChat open SDK behind one process-wide singleton that shares webpages and images,
 * starts login, payment and subscribe requests, opens the client and opens customer-service chat.
 * init must run first, because it creates and registers the IWXAPI handle that every other SDK
 * call reads. Until init succeeds, any check that touches that handle throws inside its own try
 * and reports false. Most public actions run the installed check and then a version check, and
 * each check shows a toast on failure, before building an SDK request and passing it to sendReq.
 * Webpage sharing loads its thumbnail off the main thread and caches a fallback icon bitmap in
 * shared state.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils

import com.bumptech.glide.Glide
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.common.event.WxSourceType
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.util2.Logger
import app.util2.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The private constructor keeps instance the only object, so the SDK handle and the cached bitmap
 * are shared by all callers.
 */
class WxManager private constructor() {

    companion object {
        val instance = WxManager()
    }

    /**
     * Set only by init; reading it before init has succeeded throws, and the check methods catch
     * that and return false.
     */
    private lateinit var iwxapi: IWXAPI

    /**
     * Edge length in pixels of webpage thumbnails; a loaded share image always ends up 120 by 120.
     */
    val WX_THUMB_SIZE = 120

    /**
     * Fallback thumbnail decoded from the app icon resource the first time it is needed and then
     * reused by every later webpage share; it is written only inside the main-thread coroutine in
     * shareWebpage.
     */
    private var wxImgBitmap: Bitmap? = null

    /**
     * 检查是否支持小程序
     */
    private fun checkIsSupportWxMiniProgram(): Boolean {
        try {
            // Compares the client's reported API level against a fixed threshold; below it the
            // user gets a toast and the caller stops.
            if (iwxapi.wxAppSupportAPI < 0x25000008) {
                ToastUtils.helper.show("\u60A8\u7684\u5FAE\u4FE1\u5BA2\u6237\u7AEF\u7248\u672C\u592A\u4F4E, \u8BF7\u5347\u7EA7")
                return false
            }
            return true
        } catch (e: Exception) {
            Logger.logError(WxManager::class.java, e)
            ToastUtils.helper.show("\u60A8\u7684\u5FAE\u4FE1\u5BA2\u6237\u7AEF\u7248\u672C\u592A\u4F4E, \u8BF7\u5347\u7EA7")
            return false
        }
    }

    private fun checkIsSupportWxPay(): Boolean {
        try {
            // Same pattern with a lower threshold; shareWebpage, goToSubscribe, goToWxApp,
            // goToWxLogin and goToWxPay all gate on this check.
            if (iwxapi.wxAppSupportAPI < 0x22000001) {
                ToastUtils.helper.show("\u60A8\u7684\u5FAE\u4FE1\u5BA2\u6237\u7AEF\u7248\u672C\u592A\u4F4E, \u8BF7\u5347\u7EA7")
                return false
            }
            return true
        } catch (e: Exception) {
            Logger.logError(WxManager::class.java, e)
            ToastUtils.helper.show("\u60A8\u7684\u5FAE\u4FE1\u5BA2\u6237\u7AEF\u7248\u672C\u592A\u4F4E, \u8BF7\u5347\u7EA7")
            return false
        }
    }

    private fun checkIsSupportWxServiceChat(): Boolean {
        try {
            // Highest of the three thresholds, used only by goToWxServiceChat.
            if (iwxapi.wxAppSupportAPI < 0x2800073A) {
                ToastUtils.helper.show("\u60A8\u7684\u5FAE\u4FE1\u5BA2\u6237\u7AEF\u7248\u672C\u592A\u4F4E, \u8BF7\u5347\u7EA7")
                return false
            }
            return true
        } catch (e: Exception) {
            Logger.logError(WxManager::class.java, e)
            ToastUtils.helper.show("\u60A8\u7684\u5FAE\u4FE1\u5BA2\u6237\u7AEF\u7248\u672C\u592A\u4F4E, \u8BF7\u5347\u7EA7")
            return false
        }
    }

    private fun checkIsWxInstalled(): Boolean {
        try {
            // Every caller runs this before its version check, so a missing client shows this
            // message rather than the version one.
            if (!iwxapi.isWXAppInstalled) {
                ToastUtils.helper.show("\u8BF7\u5148\u5B89\u88C5\u5E76\u767B\u5F55\u5FAE\u4FE1")
                return false
            }
            return true
        } catch (e: Exception) {
            Logger.logError(WxManager::class.java, e)
            ToastUtils.helper.show("\u8BF7\u5148\u5B89\u88C5\u5E76\u767B\u5F55\u5FAE\u4FE1")
            return false
        }
    }

    private fun shareWebpage(
        context: Context,
        title: String?,
        description: String?,
        url: String?,
        scene: Int,
        imagePath: String?
    ) {
        try {
            // Both checks run synchronously on the caller's thread; failing either returns with
            // nothing sent.
            if (!checkIsWxInstalled()) {
                return
            }

            if (!checkIsSupportWxPay()) {
                return
            }

            // Runs on Main so the cache field and the SDK call are touched there, while the
            // blocking image load below is moved to IO by withContext.
            GlobalScope.launch(Dispatchers.Main) {
                // A null or empty imagePath skips loading and uses the cached icon.
                val thumbBmp = if (imagePath.isNullOrEmpty()) {
                    if (wxImgBitmap == null) {
                        wxImgBitmap = BitmapFactory.decodeResource(
                            context.resources,
                            com.elterio.enyamusic.common.R.drawable.about_app_icon
                        )
                    }
                    wxImgBitmap
                } else {
                    try {
                        // Glide's blocking get runs on IO; the bitmap then goes through
                        // MediaUtils.cropToSquare and is scaled with filtering to WX_THUMB_SIZE on
                        // both sides.
                        Bitmap.createScaledBitmap(
                            MediaUtils.cropToSquare(
                                withContext(Dispatchers.IO) {
                                    Glide.with(BizCommonConstants.application)
                                        .asBitmap()
                                        .load(imagePath)
                                        .submit().get()
                                }
                            ), WX_THUMB_SIZE, WX_THUMB_SIZE, true
                        )
                    } catch (e: Exception) {
                        // Any failure in loading, cropping or scaling falls back to the same
                        // cached icon used for a missing path.
                        if (wxImgBitmap == null) {
                            wxImgBitmap = BitmapFactory.decodeResource(
                                context.resources,
                                com.elterio.enyamusic.common.R.drawable.about_app_icon
                            )
                        }
                        wxImgBitmap
                    }
                }

                val webpage = WXWebpageObject()
                // A null url becomes an empty string.
                webpage.webpageUrl = url.orEmpty()
                val msg = WXMediaMessage(webpage)
                msg.setThumbImage(thumbBmp)
                // A null title or description becomes a single space, while an empty string passes
                // unchanged: null gives " ", "" gives "".
                msg.title = title ?: " "
                msg.description = description ?: " "

                val req = SendMessageToWX.Req()
                // The transaction tag is the current epoch time in milliseconds, as text.
                req.transaction = System.currentTimeMillis().toString()
                req.message = msg
                req.scene = scene
                iwxapi.sendReq(req)
            }
        } catch (e: Exception) {
            Logger.logError(WxManager::class.java, e)
        }
    }

    private fun shareImage(
        context: Context,
        scene: Int,
        filePath: String? = null,
        bitmap: Bitmap? = null
    ) {
        // Unlike shareWebpage, no installed or version check runs before sending.
        try {
            // A non-empty filePath wins over bitmap, so with both given only the path is sent;
            // TextUtils.isEmpty treats null as empty.
            val wxImgObj = if (!TextUtils.isEmpty(filePath)) {
                WXImageObject().apply {
                    setImagePath(filePath)
                }
            } else if (bitmap != null) {
                WXImageObject(bitmap)
            } else {
                // With neither a path nor a bitmap, a toast is shown and no request is built.
                ToastUtils.helper.show("\u5FAE\u4FE1\u5206\u4EAB\u56FE\u7247\u5F02\u5E38")
                return
            }
            val wxImgMsg = WXMediaMessage().apply {
                mediaObject = wxImgObj
            }
            val req: SendMessageToWX.Req = SendMessageToWX.Req().apply {
                transaction = System.currentTimeMillis().toString()
                message = wxImgMsg
                this.scene = scene
            }
            iwxapi.sendReq(req)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    /**
     * 跳转小程序
     */
    fun goToMiniApp(path: String) {
        // path is not read; the call only shows a toast.
        ToastUtils.helper.show("\u6682\u4E0D\u652F\u6301\u5C0F\u7A0B\u5E8F\u8DF3\u8F6C")
    }


    fun goToSubscribe(scene: Int, templateId: String): Boolean {
        if (!checkIsWxInstalled()) {
            return false
        }

        if (!checkIsSupportWxPay()) {
            return false
        }

        // True means sendReq returned without throwing; the SDK's own return value is not used.
        return try {
            val req = SubscribeMessage.Req()
            req.scene = scene
            req.templateID = templateId
            iwxapi.sendReq(req)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun goToWxApp(): Boolean {
        if (!checkIsWxInstalled()) {
            return false
        }

        if (!checkIsSupportWxPay()) {
            return false
        }

        return try {
            // Returns the SDK's own result of opening the client, or false if it throws.
            iwxapi.openWXApp()
        } catch (e: Exception) {
            false
        }
    }

    fun goToWxLogin(wxSourceType: WxSourceType): Boolean {
        if (!checkIsWxInstalled()) {
            return false
        }

        if (!checkIsSupportWxPay()) {
            return false
        }

        return try {
            val req = SendAuth.Req()
            // Asks for the userinfo scope, and the request's state field carries
            // wxSourceType.typeStr.
            req.scope = "snsapi_userinfo"
            req.state = wxSourceType.typeStr

            iwxapi.sendReq(req)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun goToWxPay(
        mAppId: String,
        mPartnerId: String,
        mPrepayId: String,
        mNonceStr: String,
        mTimeStamp: String,
        mPackageVlue: String,
        mSign: String,
        mExtData: String
    ): Boolean {
        if (!checkIsWxInstalled()) {
            return false
        }

        if (!checkIsSupportWxPay()) {
            return false
        }

        // Each argument is copied unchanged into the matching PayReq field; nothing is validated
        // here.
        return try {
            val req = PayReq()
            req.appId = mAppId
            req.partnerId = mPartnerId // 商户号
            req.prepayId = mPrepayId // 预支付交易会话ID
            req.nonceStr = mNonceStr // 随机字符串
            req.timeStamp = mTimeStamp // 时间戳
            req.packageValue = mPackageVlue // 扩展字段
            req.sign = mSign // 签名
            req.extData = mExtData
            iwxapi.sendReq(req)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun goToWxServiceChat(): Boolean {
        if (!checkIsWxInstalled()) {
            return false
        }

        if (!checkIsSupportWxServiceChat()) {
            return false
        }
        // Unlike the other actions, building and sending this request is not wrapped in try, so an
        // exception from it reaches the caller.
        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = BizCommonConstants.WX_SERVICE_CHAT_COMPANY_ID  // 企业ID
        req.url = BizCommonConstants.WX_SERVICE_CHAT_URL // 客服URL
        iwxapi.sendReq(req)
        return true
    }

    fun init(context: Context) {
        try {
            // If either call throws, the error is only logged and iwxapi may stay unset, so later
            // checks report false.
            iwxapi = WXAPIFactory.createWXAPI(context, BizCommonConstants.WX_APP_ID, false)
            iwxapi.registerApp(BizCommonConstants.WX_APP_ID)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun shareWxFriend(
        context: Context,
        title: String?,
        description: String?,
        shareUrl: String?,
        shareIcon: String?
    ) {
        // WXSceneSession targets a single chat; shareWxTimeLine differs only in passing
        // WXSceneTimeline.
        shareWebpage(context, title, description, shareUrl, SendMessageToWX.Req.WXSceneSession, shareIcon)
    }

    fun shareWxFriendWithImg(
        context: Context,
        filePath: String? = null,
        bitmap: Bitmap? = null
    ) {
        // Follows shareImage's rule that a non-empty path takes precedence over the bitmap.
        shareImage(context, SendMessageToWX.Req.WXSceneSession, filePath, bitmap)
    }

    fun shareWxTimeLine(
        context: Context,
        title: String?,
        description: String?,
        shareUrl: String?,
        shareIcon: String?
    ) {
        // Same webpage flow as shareWxFriend, including the thumbnail fallback, but sent to the
        // timeline scene.
        shareWebpage(context, title, description, shareUrl, SendMessageToWX.Req.WXSceneTimeline, shareIcon)
    }

    fun shareWxTimeLineWithImg(
        context: Context,
        filePath: String? = null,
        bitmap: Bitmap? = null
    ) {
        // Timeline counterpart of shareWxFriendWithImg, with no client checks before sending.
        shareImage(context, SendMessageToWX.Req.WXSceneTimeline, filePath, bitmap)
    }
}
