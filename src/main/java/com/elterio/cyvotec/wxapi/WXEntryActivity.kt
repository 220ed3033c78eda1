/*
 * Receives callbacks from the WeChat OpenSDK. onCreate builds an IWXAPI and hands it the launching
 * intent, and the api then calls back into onReq for messages opened from WeChat or into onResp
 * for login, share, mini program and subscribe results. Login and share results are posted on the
 * Koin-provided EventBus, and the share outcome is read from AppSettingModel and then cleared
 * there. The activity finishes itself after each handled callback, and onDestroy releases the api.
 */
package com.elterio.cyvotec.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.util2.Logger
import app.util2.TopActivityHolder
import app.util2.EventBus
import common.h5.utils.MessageUtils
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.common.event.WxLoginResultEvent
import com.elterio.enyamusic.common.event.WxShareEvent
import com.elterio.enyamusic.common.event.WxShareScent
import com.elterio.enyamusic.common.event.WxSourceType
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.cyvotec.activity.SplashActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class WXEntryActivity : Activity(), IWXAPIEventHandler, KoinComponent {
    /**
     * Stays null if creating or registering the api throws, which is why onDestroy checks it
     * first.
     */
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.logWarn(WXEntryActivity::class.java,"WXEntryActivity onCreate")
        try {
            // handleIntent runs last, so the app is already registered when it dispatches to onReq
            // or onResp; a failure here is only logged and leaves the activity open.
            api = WXAPIFactory.createWXAPI(this, BizCommonConstants.WX_APP_ID, false).apply {
                registerApp(BizCommonConstants.WX_APP_ID)
                handleIntent(this@WXEntryActivity.intent, this@WXEntryActivity)
            }
        }catch (e : Exception){
            Logger.logError(WXEntryActivity::class.java, e)
        }

    }


    override fun onDestroy() {
        // Unregisters and detaches only an api that was actually created.
        if(api != null){
            api?.unregisterApp()
            api?.detach()
        }
        super.onDestroy()

    }

    override fun onReq(req: BaseReq) {
        Logger.logWarn(WXEntryActivity::class.java,"WXEntryActivity onReq")
        try {

            // Only messages shown from WeChat are handled; any other request type is ignored and
            // does not finish the activity.
            when (req.type) {
                ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
                    if(req is ShowMessageFromWX.Req){ // 显示微信传过来的消息
                        // messageExt is treated as a page url: it is opened directly when the app
                        // is in the foreground, otherwise it is passed to the splash page.
                        val morData = req.message.messageExt
                        Logger.logInfo("alex 微信传递过来的数据：  $morData")
                        if(TopActivityHolder.getInstance().isForeground){
                            MessageUtils.jumpToPageByUrl(this, morData)
                        }else{
                            //重新打开App的启动页
                            startSplashPage(morData)

                        }

                        // Finishes only after the jump or the splash launch has been started from
                        // this activity.
                        finish()
                    }

                }
                else -> {}
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    override fun onResp(resp: BaseResp) {
        Logger.logWarn(WXEntryActivity::class.java,"WXEntryActivity onResp")
        try {
            Logger.logWarn(WXEntryActivity::class.java,"onResp entry")
            // On a failed login the event carries an empty code along with errCode, and the state
            // string is mapped back to a WxSourceType so listeners can tell which flow started it.
            when (resp) {
                is SendAuth.Resp -> {
                    //登录
                    get<EventBus>().post(WxLoginResultEvent(true,if (resp.errCode == BaseResp.ErrCode.ERR_OK) resp.code else "",resp.errCode, WxSourceType.fromStr(resp.state)))
                }
                is SendMessageToWX.Resp -> {
                    //微信分享回调
                    Logger.logWarn(WXEntryActivity::class.java,"SendMessageToWX response code = ${resp.errCode}")
                    // User cancel and any other failure both post ERROR; only ERR_OK posts the
                    // scent stored in AppSettingModel before sharing.
                    when(resp.errCode){
                        BaseResp.ErrCode.ERR_USER_CANCEL -> get<EventBus>().post(WxShareEvent(WxShareScent.ERROR))
                        BaseResp.ErrCode.ERR_OK -> get<EventBus>().post(WxShareEvent(get<AppSettingModel>().currentWxShareScent))
                        else -> get<EventBus>().post(WxShareEvent(WxShareScent.ERROR))
                    }

                    // Reset after posting so a later share response cannot reuse a stale scent.
                    get<AppSettingModel>().currentWxShareScent = WxShareScent.NONE
                }
                is WXLaunchMiniProgram.Resp -> {
                    //微信小程序跳转回调
                    Logger.logWarn(WXEntryActivity::class.java,"WXLaunchMiniProgram response code = ${resp.errCode}")
                }
                is SubscribeMessage.Resp -> {
                    //微信订阅回调

                    Logger.logWarn(WXEntryActivity::class.java,"SubscribeMessage response code = ${resp.errCode}")

                    // The subscribe result fields are only logged and are not forwarded anywhere.
                    val openid = resp.openId
                    Logger.logWarn(WXEntryActivity::class.java,"SubscribeMessage openid = $openid")

                    val templateID = resp.templateID
                    Logger.logWarn(WXEntryActivity::class.java,"SubscribeMessage templateID = $templateID")

                    val reserved = resp.reserved
                    Logger.logWarn(WXEntryActivity::class.java,"SubscribeMessage reserved = $reserved")

                    val action = resp.action
                    Logger.logWarn(WXEntryActivity::class.java,"SubscribeMessage action = $action")

                    val scene = resp.scene
                    Logger.logWarn(WXEntryActivity::class.java,"SubscribeMessage scene = $scene")

                    val validAction = "confirm" == resp.action

                }
                else -> {}
            }
        }catch (e : Exception){
            Logger.logError(WXEntryActivity::class.java,e)
        }

        // Runs after every response type, even when handling threw, so the activity always closes
        // after onResp.
        finish()
    }

    /**
     * Launches SplashActivity with the url under TARGET_URL, and does nothing when the app is
     * already in the foreground.
     */
    private fun startSplashPage(url:String){
        if(!TopActivityHolder.getInstance().isForeground){
            val intent = Intent(this,SplashActivity::class.java)
            intent.putExtra("TARGET_URL",url)
            startActivity(intent)
        }
        

    }


}
