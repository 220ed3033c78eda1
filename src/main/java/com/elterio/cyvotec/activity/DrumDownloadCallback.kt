/*
 * Counts a batch of drum resource downloads for MyDrumActivity and drives its loading dialog.
 * onDownloadStart shows the dialog and records the batch size, progress calls rewrite the message
 * with a percentage, and each completion or URL error increments finishCount. When finishCount
 * reaches downloadCount the dialog is dismissed; onComplete runs only if no error was counted,
 * otherwise an error toast is shown.
 */
package com.elterio.cyvotec.activity

import app.audio.DrumResourceDownloader
import app.util2.ToastUtils
import com.elterio.enyamusic.common.model.ResDownloadModel
import com.elterio.cyvotec.R
import kotlin.math.roundToInt

class DrumDownloadCallback(
    val activity: MyDrumActivity,
    val onComplete: (() -> Unit)?
) : DrumResourceDownloader.DownloadCallback {
    var finishCount = 0
    /**
     * Stays 0 until onDownloadStart runs, so a result arriving before it ends the batch at once.
     */
    var downloadCount = 0 // 下载数量
    var errorCount = 0 // 错误数量
    override fun onDownloadProgress(soFarBytes: Int, totalBytes: Int) {
        // Multiplying by 100f makes the product a Float before dividing, so large byte counts do
        // not overflow Int; 512 of 2048 bytes gives 25.
        val progress = (soFarBytes * 100f / totalBytes).roundToInt()
        val progressText = String.format(activity.getString(R.string.drum_downloading), " $progress%")
        activity.updateLoadingMsg(progressText)
    }

    override fun onDownloadComplete(downloadModel: ResDownloadModel) {
        finishCount++
        if (finishCount >= downloadCount) {
            activity.updateLoadingMsg("加载中")
            activity.dismissLoading()
            if (errorCount > 0) {
                ToastUtils.helper.showToast(activity.getString(R.string.drum_load_res_error))
            } else {
                onComplete?.invoke()
            }
        }
    }

    override fun onDownloadUrlError(downloadModel: ResDownloadModel, error: String) {
        finishCount++
        errorCount++
        if (finishCount >= downloadCount) {
            activity.updateLoadingMsg("加载中")
            activity.dismissLoading()
            ToastUtils.helper.showToast(activity.getString(R.string.drum_load_res_error))
        }
    }

    override fun onDownloadStart(downloadModels: ArrayList<ResDownloadModel>) {
        activity.showLoading(true)
        downloadCount = downloadModels.size
    }

}
