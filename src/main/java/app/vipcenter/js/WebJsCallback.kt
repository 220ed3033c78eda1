/*
 * Bridges calls from an H5 page in a WebView to native screens and uploads, and hands results back
 * to the page by running JavaScript in that WebView. `init` must run first, because every method
 * reads the stored activity and WebView. The lazily built upload presenter also needs that
 * activity as its coroutine scope. A file request goes from the picker, sometimes through FFmpeg
 * compression, into the presenter. The presenter then calls back `onSingleUploadResult` or
 * `onMultiUploadResult`. `uploadTime` is set before each upload and compared on each result, so
 * only the newest upload reaches the page.
 */
package app.vipcenter.js

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.WebView
import app.callback.ICommonWebGoBack
import app.callback.IJsCallback
import app.callback.MusicTextCallBack
import app.collect.presenter.WebUploadPresenter
import app.util.ARouterUtil
import app.util.FFmpegManager
import app.util.FileSelector
import app.util.LinkLauncher
import app.util.MediaUtils
import app.util.PermissionHelper
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.activity.WebActivity
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.common.event.CoinPaySuccessEvent
import com.elterio.enyamusic.common.event.WxShareScent
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.H5ChordPracticeInfoModel
import com.elterio.enyamusic.common.model.H5CompetitionShareModel
import com.elterio.enyamusic.common.model.UploadResult
import com.elterio.enyamusic.common.model.cp.CpSource
import com.elterio.enyamusic.common.view.EnyaCommonShareView
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import common.h5.utils.MessageUtils
import app.util2.StringUtils
import app.util2.ToastUtils
import app.util2.EventBus
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.get
import java.io.File

class WebJsCallback : IJsCallback, MusicTextCallBack, WebUploadPresenter.WebViewUploadCallback {

    private var activity: BaseBindingActivity<*>? = null
    private var webView: WebView? = null

    /**
     * Built on first upload with the activity cast to `CoroutineScope`, so `init` must have set a
     * scope-capable activity before any file is chosen.
     */
    private val presenter : WebUploadPresenter by lazy {
        WebUploadPresenter(activity as CoroutineScope, this)
    }

    /**
     * Start time of the latest upload, used as its tag; a newer upload overwrites it, so results
     * still arriving for older uploads no longer match and are dropped.
     */
    private var uploadTime: Long = 0



    /**
     * Stores the host screen and WebView that every other callback here reads; both may be null.
     */
    override fun init(activity: BaseBindingActivity<*>?, webView: WebView?) {
        this.activity = activity
        this.webView = webView
    }

    override fun selectFileSimple(fileType: Int, fileSize: Long) {
        // Single-file form of `showSelectFile` with a fixed module name of "activity" and one
        // item.
        selectAndUpload(fileType, fileSize, "activity", 1)
    }

    override fun showSelectFile(fileType: Int, fileSize: Long, moduleName: String, count: Int) {
        selectAndUpload(fileType, fileSize, moduleName, count)
    }

    /**
     * Converts the page's `fileType` into picker settings, opens the picker and uploads the chosen
     * files; `fileSize` is a limit in megabytes, and 0 or less means no limit.
     */
    private fun selectAndUpload(fileType: Int, fileSize: Long, moduleName: String, count: Int) {
        // 文件类型 4 需要裁剪
        var mode = 1
        var selectionMode = 1
        var cut = false
        // Type 0 maps to mode 0 and type 2 to mode 2; type 3 allows several files; type 4 turns on
        // cropping; types 1 and any unknown value keep mode 1 with one file and no crop.
        when (fileType) {
            0 -> mode = 0
            1 -> mode = 1
            2 -> mode = 2
            3 -> {
                mode = 1
                selectionMode = 2
            }
            4 -> {
                mode = 1
                cut = true
            }
        }
        var selectCount = count
        // A count of zero or less still lets the user pick one file.
        if (count <= 0) {
            selectCount = 1
        }
        FileSelector.openPicker(
            activity as Activity,
            object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: List<LocalMedia?>?) {
                    // A null or empty result returns without any message.
                    if (result == null || result.size <= 0) {
                        return
                    }
                    if (result.isEmpty()) {
                        ToastUtils.toastHelper.showToast("请选择文件")
                        return
                    }

                    if (selectionMode == 1) {
                        val localMedia: LocalMedia = result[0]!!
                        // The real path is preferred, with `path` as fallback; when cropping, a
                        // non-blank `cutPath` replaces both.
                        var realPath: String = if (!StringUtils.isBlank(localMedia.realPath)) {
                            localMedia.realPath
                        } else {
                            localMedia.path
                        }
                        if (cut) {
                            if (!StringUtils.isBlank(localMedia.cutPath)) {
                                realPath = localMedia.cutPath
                            }
                        }
                        val file = File(realPath)
                        if (!file.exists()) {
                            ToastUtils.toastHelper.showToast("该文件不存在")
                            return
                        }
                        if (fileSize > 0) {
                            val size = file.length()
                            // The limit is converted to bytes, so a limit of 5 allows at most 5 ×
                            // 1024 × 1024 = 5,242,880 bytes.
                            if (size > fileSize * 1024 * 1024) {
                                ToastUtils.toastHelper.showToast("文件超过${fileSize}M，请重新选择")
                                return
                            }
                        }
                        // Videos, whether picked in mode 2 or detected by MIME type, are
                        // compressed into a new file before upload; other files are uploaded as
                        // they are.
                        if (2 == mode || localMedia.mimeType.contains("video")) {
                            val outputPath = MediaUtils.newVideoPath(activity)
                            val instance = FFmpegManager.instance

                            instance.compress(
                                activity as CoroutineScope, realPath, outputPath,
                                object : FFmpegManager.FFmpegListener {
                                    override fun onStart() {
                                        (activity as BaseBindingActivity<*>).showLoading("压缩中 0%", false)
                                    }

                                    override fun onProgress(progress: Int, progressTime: Long) {
                                        // Progress values outside 0..100 are ignored so the
                                        // loading text never shows an impossible percentage.
                                        if (progress in 0..100) {
                                            (activity as BaseBindingActivity<*>).showLoading("压缩中 $progress%", false)
                                        }
                                    }

                                    override fun onCancel() {
                                        (activity as BaseBindingActivity<*>).dismissLoading()
                                    }

                                    override fun onError(errorMsg: String?) {
                                        (activity as BaseBindingActivity<*>).dismissLoading()
                                        ToastUtils.toastHelper.showToast(
                                            if (StringUtils.isBlank(errorMsg)) "视频压缩失败" else "视频压缩失败：$errorMsg"
                                        )
                                    }

                                    override fun onFinish() {
                                        (activity as BaseBindingActivity<*>).dismissLoading()
                                        // The tag is set only after compression ends, so it
                                        // matches the upload that starts next.
                                        uploadTime = System.currentTimeMillis()
                                        presenter.uploadFile(
                                            moduleName, File(outputPath),
                                            uploadTime
                                        ) { total, progress ->
                                            (activity as BaseBindingActivity<*>).runOnUiThread {
                                                // With 50 of 200 bytes sent, the percentage is 25.
                                                // It is held at 99 or below, so 100% is never shown
                                                // before the upload result arrives.
                                                var percent =
                                                    (progress / total.toFloat() * 100).toInt()
                                                if (percent >= 99) {
                                                    percent = 99
                                                }
                                                (activity as BaseBindingActivity<*>).showLoading(
                                                    "上传中${percent}%",
                                                    true
                                                )
                                            }
                                        }
                                    }
                                })
                        } else {
                            uploadTime = System.currentTimeMillis()
                            (activity as BaseBindingActivity<*>).showLoading("上传中")
                            presenter.uploadFile(
                                moduleName, File(realPath),
                                uploadTime
                            ) { total, progress -> }
                        }
                    } else {
                        // Multi-file path: files that do not exist are skipped without a message.
                        // One oversized file cancels the whole batch, even after earlier files
                        // were added.
                        val files = java.util.ArrayList<File>()
                        for (media2 in result) {
                            val realPath: String = if (!StringUtils.isBlank(media2!!.realPath)) {
                                media2.realPath
                            } else {
                                media2.path
                            }
                            val file = File(realPath)
                            if (!file.exists()) {
                                continue
                            }
                            files.add(file)
                            if (fileSize > 0) {
                                val size = file.length()
                                if (size > fileSize * 1024 * 1024) {
                                    ToastUtils.toastHelper.showToast("文件超过${fileSize}M，请重新选择")
                                    return
                                }
                            }
                        }
                        uploadTime = System.currentTimeMillis()
                        (activity as BaseBindingActivity<*>).showLoading("上传中")
                        presenter.uploadFiles(moduleName, files, uploadTime)
                    }
                }

                override fun onCancel() {}
            },
            mode, selectionMode, selectCount, isCrop = cut
        )
    }

    /**
     * Sets the content source to OTHER only for the duration of the jump, then clears it, so later
     * navigation does not inherit this source.
     */
    override fun toNativePage(path: String) {
        if (activity != null) {
            get<AppSettingModel>().setCpSourceStr(
                CpSource.OTHER.source
            )
            MessageUtils.jumpToPageByUrl(
                activity!!, path
            )
            get<AppSettingModel>().setCpSourceStr(
                ""
            )
        }
    }

    override fun onH5Share(model: H5CompetitionShareModel) {
        // The share scene is recorded before the dialog opens, so a later share callback can tell
        // that the share came from the H5 page.
        activity?.runOnUiThread {
            get<AppSettingModel>().setCurrentWxShareScent(
                WxShareScent.SHARE_H5)
            showShareDialog(model)
        }
    }

    override fun onOpenScheme(url: String, cpSource: String?) {
        // Same set-jump-clear pattern as `toNativePage`, but posted to the UI thread and using the
        // page's source; a null source becomes an empty string.
        activity?.runOnUiThread {
            activity?.let {
                get<AppSettingModel>().setCpSourceStr(cpSource?:"")

                MessageUtils.jumpToPageByUrl(it, url)
                get<AppSettingModel>().setCpSourceStr(
                    ""
                )
            }
        }

    }

    override fun openSchemeUrl(url: String) {
        // Hands the URL and the current activity, which may be null, straight to
        // `LinkLauncher.startTaobaoIntent`.
        LinkLauncher.startTaobaoIntent(activity, url)
    }


    /**
     * Passes the file URL to the page's `uploadFileCallBack` function, but only if this result
     * belongs to the newest upload.
     */
    override fun onSingleUploadResult(result: UploadResult, uploadTimeTag: Long) {
        if (uploadTime == uploadTimeTag) {
            webView?.loadUrl("javascript:uploadFileCallBack('" + escapeJs(result.fileUrl) + "')")
        }
    }

    /**
     * Joins the URLs with commas, so ["a", "b"] reaches the page as 'a,b'; a null or empty list
     * calls nothing.
     */
    override fun onMultiUploadResult(list: MutableList<String?>?, uploadTimeTag: Long) {
        if (uploadTime == uploadTimeTag) {
            list?.let {
                if (it.isEmpty()) {
                    return@let
                }
                val jsStr: String = list.joinToString(",")
                webView?.loadUrl("javascript:uploadFileCallBack('" + escapeJs(jsStr) + "')")
            }
        }
    }

    // 转义后再拼进 JS 字符串字面量
    private fun escapeJs(value: String?): String {
        // Backslashes are doubled before quotes are escaped, so it's becomes it\'s. Reversing the
        // order would double the backslash just added before the quote. A null value becomes the
        // text "null".
        return value.toString().replace("\\", "\\\\").replace("'", "\\'")
    }

    override fun dismissLoading() {
        (activity as BaseBindingActivity<*>).dismissLoading()
    }

    override fun showLoading() {
        (activity as BaseBindingActivity<*>).showDefaultLoading()
    }

    override fun finish() {
        (activity as BaseBindingActivity<*>).finish()
    }

    override fun back() {
        // Only hosts that implement `ICommonWebGoBack` handle back; the call is posted so it runs
        // on the UI thread.
        if (activity is ICommonWebGoBack && activity != null) {
            activity?.post(Runnable {
                (activity as ICommonWebGoBack).onWebviewBackClick()
            })
        }
    }

    override fun destroy() {
    }


    override fun setTitle(title: String) {
        // Only a `WebActivity` has a title to update; other hosts ignore the call.
        if (activity is WebActivity) {
            (activity as WebActivity).apply {
                post(Runnable {
                    updateTitle(title)
                })
            }
        }
    }

    override fun onH5InitSuc() {

    }

    override fun coinPaySuccess() {
        // Tells any event subscribers that a coin payment succeeded.
        get<EventBus>().post(CoinPaySuccessEvent())
    }

    /**
     * H5 页面的和弦练习：带上页面给出的和弦（品位已换算成绝对品位）进入练习详情，来源同 toNativePage 为 OTHER
     */
    override fun goToChordPractice(model: H5ChordPracticeInfoModel) {
        ARouterUtil.goToChordPracticeDetail(model.chordList, CpSource.OTHER.source)
    }

    // The web page has no score drum, play status, buy button, auto-scroll or printing of its own.
    override fun musicTextDrumPause() {}
    override fun musicTextDrumPlay() {}
    override fun musicTextDrumSelect() {}
    override fun musicTextDrumVolumeChange(volume: Int) {}
    override fun musicTextPlayStatus(status: Int) {}
    override fun onClickBuyMusicBtn() {}
    override fun onStartSmartScroll(status: Int) {}
    override fun printTxtTablature(data: String) {}


    private fun saveImageToPhoto(bitmap: Bitmap) {
        // The millisecond timestamp in the file name keeps repeated saves from reusing the same
        // name; nothing is saved if the activity is null.
        activity?.let { MediaUtils.saveBitmap(it, bitmap, "enya_" + System.currentTimeMillis() + ".jpg") }
    }

    private fun showShareDialog(model: H5CompetitionShareModel) {
        // Builds the share dialog from the page's title, intro, link, icon and poster; from this
        // code, only the save-image button does any work.
        EnyaCommonShareView.showCommonShareView(
            activity!!,
            object : EnyaCommonShareView.IEnyaCommonShareView {
                override fun onClickSaveImgBtn(bitmap: Bitmap) {
                    // The image is saved only when this call returns true.
                    if (PermissionHelper.requestStoragePermission(
                            activity!!,
                            BizCommonConstants.REQUEST_CODE_3002
                        )
                    ) {
                        saveImageToPhoto(bitmap)
                    }
                }

                override fun onClickShareBtn(
                    title: String?,
                    intro: String?,
                    link: String?,
                    icon: String?,
                    poster: Bitmap?,
                    shareChannel: String
                ) {

                }
            },
            model.title, model.intro, model.link, model.icon, model.poster
        )
    }



}
