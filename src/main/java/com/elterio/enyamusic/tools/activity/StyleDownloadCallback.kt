/*
 * Tracks one batch of drum resource downloads and shows progress in the activity's loading
 * message. Once every item has completed or failed, it dismisses the loading and either shows an
 * error toast or runs onFinish.
 */
package com.elterio.enyamusic.tools.activity

import app.util2.ToastUtils
import com.elterio.enyamusic.common.model.ResDownloadModel
import com.elterio.enyamusic.tools.R
import app.audio.DrumResourceDownloader
import kotlin.math.roundToInt

internal class StyleDownloadCallback(
    private val activity: NewDrumActivity,
    private val onFinish: (() -> Unit)?
) : DrumResourceDownloader.DownloadCallback {
    /**
     * The counters only grow, so one instance serves a single batch, which ends when finishCount
     * reaches downloadCount.
     */
    var errorCount = 0
    var finishCount = 0
    var downloadCount = 0

    override fun onDownloadProgress(soFarBytes: Int, totalBytes: Int) {
        // Float math avoids integer overflow; e.g. 512 of 2048 bytes gives 25, shown as " 25%".
        val rate = (soFarBytes * 100f / totalBytes).roundToInt()
        val s = String.format(activity.getString(R.string.drum_downloading), " $rate%")
        activity.updateLoadingMsg(s)
    }

    override fun onDownloadComplete(downloadModel: ResDownloadModel) {
        finishCount++
        if (finishCount >= downloadCount) {
            activity.updateLoadingMsg("加载中")
            activity.dismissLoading()
            // Any failure skips onFinish; e.g. three items with one URL error end with the error
            // toast.
            if (errorCount > 0) {
                ToastUtils.show(activity.getString(R.string.drum_load_res_error))
            } else {
                onFinish?.invoke()
            }
        }
    }

    override fun onDownloadUrlError(downloadModel: ResDownloadModel, error: String) {
        finishCount++
        errorCount++
        if (finishCount >= downloadCount) {
            activity.updateLoadingMsg("加载中")
            activity.dismissLoading()
            ToastUtils.show(activity.getString(R.string.drum_load_res_error))
        }
    }

    override fun onDownloadStart(downloadModels: ArrayList<ResDownloadModel>) {
        activity.showLoading(true)
        // Must run before the item callbacks, because downloadCount starts at 0 and the first
        // completion would otherwise end the batch.
        downloadCount = downloadModels.count()
    }

}
