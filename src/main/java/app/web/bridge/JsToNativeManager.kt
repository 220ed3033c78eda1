/*
 * Bridges JavaScript in a WebView to native handlers. Callbacks are added to a list, and each
 * method marked @JavascriptInterface routes its call to the first registered callback of the
 * interface it needs, often after parsing a JSON string into a model. Calls with no matching
 * callback are dropped silently. init passes the activity and WebView to every callback,
 * onH5InitSuc is sent to all of them, and destroy tears them down and empties the list, so
 * callbacks should be added before init. The WebView invokes bridge methods on its own background
 * thread, not the main thread.
 */
package app.web.bridge

import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.callback.IJsCallback
import app.callback.MusicTextCallBack
import app.callback.NetworkJsListener
import app.callback.BaseJsCallBack
import app.callback.VipCenterJsListener
import app.callback.WebMediaCallBack
import app.util2.Logger
import app.util2.ToastUtils
import app.util2.parseInt
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.H5ActivityMode
import com.elterio.enyamusic.common.model.H5ChordPracticeInfoModel
import com.elterio.enyamusic.common.model.H5CompetitionShareModel
import com.elterio.enyamusic.common.model.H5EnyaSchemeModel
import common.api.utils.JsonParser
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * KoinComponent lets selectTaskToFinish resolve AppSettingModel through get().
 */
class JsToNativeManager : KoinComponent {
    /**
     * Registration order matters. Each routed call takes the first instance of the wanted type, so
     * if two callbacks share a type only the earlier one receives calls.
     */
    private val callbackArray = ArrayList<BaseJsCallBack>()
    /**
     * Duplicates are not checked. Adding the same callback twice makes init, onH5InitSuc and
     * destroy reach it twice.
     */
    fun addCallback(jsCallBack: BaseJsCallBack) {
        callbackArray.add(jsCallBack)
    }

    @JavascriptInterface
    fun back() {
        // filterIsInstance builds a new filtered list on each call, and firstOrNull gives null
        // when no IJsCallback is registered, so the call is skipped.
        callbackArray.filterIsInstance<IJsCallback>().firstOrNull()?.back()
    }


    @JavascriptInterface
    fun closeWebPage() {
        callbackArray.filterIsInstance<IJsCallback>().firstOrNull()?.finish()
    }


    @JavascriptInterface
    fun coinPaySuccess() {
        callbackArray.filterIsInstance<IJsCallback>().firstOrNull()?.coinPaySuccess()
    }


    @JavascriptInterface
    fun getPayMessage(event: String?) {
        callbackArray.filterIsInstance<VipCenterJsListener>().firstOrNull()?.getPayMessage(event!!)
    }

    @JavascriptInterface
    fun goToChordPractice(jsonInfoUrl: String) {
        // Parses and adjusts the model only when a MusicTextCallBack exists, so no work is done
        // otherwise.
        callbackArray.filterIsInstance<MusicTextCallBack>().firstOrNull()?.let {
            try {
                val h5PracticeInfoModel =
                    JsonParser.fromJson(jsonInfoUrl, H5ChordPracticeInfoModel::class.java) as H5ChordPracticeInfoModel
                val blceArray = h5PracticeInfoModel.chordList
                // 将相对于 baseFret 的品位换算成绝对品位
                if (blceArray != null && blceArray.isNotEmpty()) {
                    for (blce in blceArray) {
                        // With baseFret 1 the values are already absolute (n + 1 - 1 = n). With
                        // baseFret 3, a fret value of 2 becomes 4, and values of 0 or below stay
                        // unchanged. The model's arrays are changed in place before being
                        // forwarded.
                        if (blce.baseFret > 1) {
                            val lens = blce.frets.size
                            for (j in 0 until lens) {
                                if (blce.frets[j] > 0) {
                                    blce.frets[j] = blce.frets[j] + blce.baseFret - 1
                                }
                            }
                        }
                    }
                }
                it.goToChordPractice(h5PracticeInfoModel)
            } catch (e: Exception) {
                // A parse, cast or conversion failure is logged, and the callback is never
                // invoked.
                Logger.logError(e)
            }
        }
    }

    /**
     * Calls each callback's init in registration order. The activity defaults to null when only
     * the WebView is supplied.
     */
    fun init(activity: BaseBindingActivity<*>? = null, webView: WebView?) {
        callbackArray.forEach {
            it.init(activity, webView)
        }
    }

    fun destroy() {
        callbackArray.forEach {
            it.destroy()
        }
        // Clearing after destroying means later bridge calls find no callback and do nothing until
        // callbacks are added again.
        callbackArray.clear()
    }


    @JavascriptInterface
    fun musicTextDrumPause() {
        callbackArray.filterIsInstance<MusicTextCallBack>().firstOrNull()?.musicTextDrumPause()
    }


    @JavascriptInterface
    fun musicTextDrumPlay() {
        callbackArray.filterIsInstance<MusicTextCallBack>().firstOrNull()?.musicTextDrumPlay()
    }


    @JavascriptInterface
    fun musicTextDrumSelect() {
        callbackArray.filterIsInstance<MusicTextCallBack>().firstOrNull()?.musicTextDrumSelect()
    }


    @JavascriptInterface
    fun musicTextDrumVolumeChange(volume: Int) {
        callbackArray.filterIsInstance<MusicTextCallBack>().firstOrNull()?.musicTextDrumVolumeChange(volume)
    }

    @JavascriptInterface
    fun musicTextPlayStatus(status: Int) {
        callbackArray.filterIsInstance<MusicTextCallBack>().firstOrNull()?.musicTextPlayStatus(status)
    }

    @JavascriptInterface
    fun onClickBuyMusicBtn() {
        callbackArray.filterIsInstance<MusicTextCallBack>().firstOrNull()?.onClickBuyMusicBtn()
    }


    @JavascriptInterface
    fun onError2(event: String?) {
        callbackArray.filterIsInstance<NetworkJsListener>().firstOrNull()?.onError2(event!!)
    }

    @JavascriptInterface
    fun onH5InitSuc() {
        // Broadcast to every registered callback, unlike the other bridge methods, which pick a
        // single one.
        callbackArray.forEach {
            it.onH5InitSuc()
        }
    }

    /**
     * 乐谱回调开始滚动
     */
    @JavascriptInterface
    fun onStartSmartScroll(status: Int) {
        callbackArray.filterIsInstance<MusicTextCallBack>().firstOrNull()?.let {
            try {
                it.onStartSmartScroll(status)
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }

    /**
     * 打开enya内部页面
     */
    @JavascriptInterface
    fun openEnyaSchemeUrl(jsonInfo: String) {
        Logger.logInfo("kim test jsonInfo " + jsonInfo)
        // Forwards the parsed url together with page_source. Failures while parsing or handling
        // the scheme are logged and swallowed.
        callbackArray.filterIsInstance<IJsCallback>().firstOrNull()?.let {
            try {
                val data = JsonParser.fromJson(jsonInfo, H5EnyaSchemeModel::class.java) as H5EnyaSchemeModel
                val url = data.url
                it.onOpenScheme(url, data.page_source)
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }

    @JavascriptInterface
    fun openSchemeUrl(url: String) {
        callbackArray.filterIsInstance<IJsCallback>().firstOrNull()?.openSchemeUrl(url)
    }


    @JavascriptInterface
    fun printTxtTablature(base64: String) {
        callbackArray.filterIsInstance<MusicTextCallBack>().firstOrNull()?.let {
            if (base64.isEmpty()) {
                ToastUtils.showToast("数据异常,请稍后再试")
            } else {
                // Splits on commas, dropping trailing empty pieces, and forwards the second piece.
                // For example, "head,body" gives ["head", "body"], so "body" is passed on.
                val encodeData = base64.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                it.printTxtTablature(encodeData[1])
            }
        }
    }

    @JavascriptInterface
    fun selectTaskToFinish(jsonInfo: String) {
        Logger.logInfo("selectTaskToFinish   $jsonInfo")
        // The callback is only a gate here. It must be registered for the task data to be stored,
        // but none of its methods are called.
        callbackArray.filterIsInstance<IJsCallback>().firstOrNull()?.let {
            try {
                val h5ActivityModel =
                    JsonParser.fromJson(jsonInfo, H5ActivityMode::class.java) as H5ActivityMode
                val id = h5ActivityModel.activityId
                // An empty activityId leaves the cached model untouched, so earlier values stay in
                // place.
                if (id.isNotEmpty()) {
                    val model = get<AppSettingModel>()
                    // Writes into the cachBackModel of the AppSettingModel resolved from Koin,
                    // where other code that resolves the same model can read it.
                    model.cachBackModel.apply {
                        this.id = id
                        this.activityUserId = h5ActivityModel.activityUserId
                        this.activityType = h5ActivityModel.activityType
                        this.taskType = h5ActivityModel.type
                        this.bzTypes = h5ActivityModel.bzId
                    }
                }
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }

    @JavascriptInterface
    fun setTitle(title: String) {
        callbackArray.filterIsInstance<IJsCallback>().firstOrNull()?.setTitle(title)
    }


    @JavascriptInterface
    fun showShareView(jsonInfo: String?) {
        callbackArray.filterIsInstance<IJsCallback>().firstOrNull()?.let {
            // A null or empty payload shows a toast instead of parsing.
            if (jsonInfo == null || jsonInfo.isEmpty()) {
                ToastUtils.showToast("数据异常,请稍后再试")
            } else {
                val h5CompetitionShareModel =
                    JsonParser.fromJson(jsonInfo, H5CompetitionShareModel::class.java) as H5CompetitionShareModel
                it.onH5Share(h5CompetitionShareModel)
            }
        }
    }

    @JavascriptInterface
    fun showShareViewBtn(show: String?) {
        // The raw string is converted with parseInt before it is forwarded to the media callback.
        callbackArray.filterIsInstance<WebMediaCallBack>().firstOrNull()?.showShareViewBtn(show.parseInt())
    }


    @JavascriptInterface
    fun showVideoPlayer(url: String?, coverUrl: String?, duration: Int, isPause: Int) {
        // isPause is turned into a Boolean. Only 1 means paused, and any other value means not
        // paused.
        callbackArray.filterIsInstance<WebMediaCallBack>().firstOrNull()?.showVideoPlayer(url!!, coverUrl!!, duration, isPause == 1)
    }


    @JavascriptInterface
    fun toNativePage(path: String) {
        callbackArray.filterIsInstance<IJsCallback>().firstOrNull()?.toNativePage(path)
    }


    @JavascriptInterface
    fun uploadCommonFileByType(fileType: Int, fileSize: Long, moduleName: String) {
        // The common upload always asks for a count of 1, while uploadScoreFileByType passes the
        // caller's count to the same showSelectFile.
        callbackArray.filterIsInstance<IJsCallback>().firstOrNull()?.showSelectFile(fileType, fileSize, moduleName, 1)
    }


    @JavascriptInterface
    fun uploadFileByType(fileType: Int, fileSize: Long) {
        Logger.logInfo("kim test fileType $fileType")
        // Uses selectFileSimple, which takes no module name or count, unlike the other two upload
        // entry points.
        callbackArray.filterIsInstance<IJsCallback>().firstOrNull()?.selectFileSimple(fileType, fileSize)
    }

    @JavascriptInterface
    fun uploadScoreFileByType(fileType: Int, fileSize: Long, moduleName: String, count: Int) {
        callbackArray.filterIsInstance<IJsCallback>().firstOrNull()?.showSelectFile(fileType, fileSize, moduleName, count)
    }


}
