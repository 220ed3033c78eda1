/*
 * Queues downloads of drum and flower resource files that are not yet on disk, using the shared
 * DrumResourceDownloader. Each candidate is turned into a ResDownloadModel only when its target
 * file is missing. Both public download methods start the queue only if something is missing, and
 * return whether they did. For flowers, the flower map in AppSettingModel is regrouped by beat,
 * either at once when nothing is missing or by the callback after all queued items end.
 */
package app.audio

import android.content.Context

import app.util.MediaUtils

import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.DrumDownDataModel
import com.elterio.enyamusic.common.model.ResDownloadModel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object DrumDownUtil : KoinComponent {
    /**
     * Appends to the caller's list only when the path from MediaUtils.getDrumPath does not exist,
     * so cached files are skipped; the file check runs on Dispatchers.IO.
     */
    private suspend fun addToDownloadModel(
        context: Context,
        drumDownDataModel: DrumDownDataModel,
        list: ArrayList<ResDownloadModel>
    ) {
        withContext(Dispatchers.IO) {
            val savePath = MediaUtils.getDrumPath(context, drumDownDataModel.name)
            if (File(savePath).exists().not()) {
                list.add(ResDownloadModel().apply {
                    mSavePath = savePath
                    url = drumDownDataModel.url
                    isSf2 = drumDownDataModel.isSf2
                })
            }
        }
    }

    /**
     *下载所有鲜花资源
     */
    suspend fun downloadAllFlower(
        context: Context,
        onDownloadStart: (() -> Unit)? = null
    ): Boolean {
        // Flower entries use downFileName as the saved name and midiUrl as the source, and are
        // always marked non-SF2.
        val flowerList: List<DrumDownDataModel> = ArrayList<DrumDownDataModel>().apply {
            addAll(get<AppSettingModel>().getFlowerList().map {
                DrumDownDataModel(it.downFileName, it.midiUrl, false)
            })
        }

        return flowerList.let {
            ArrayList<ResDownloadModel>().apply {
                flowerList.forEach { addToDownloadModel(context, it, this) }
            }
        }.let {
            // A non-empty list means at least one file was missing, so the queue starts and true
            // is returned; otherwise every file is cached and the map is regrouped immediately.
            if (it.isNotEmpty()) {
                with(DrumResourceDownloader.get()) {
                    initDownloadTask(it)
                    startByQueue(false, DrumDownloadCallback(onDownloadStart))
                }
                true
            } else {
                setFlowerData()
                false
            }
        }
    }

    /**
     * Regroups the flowers once every queued download has completed or failed.
     */
    private class DrumDownloadCallback(
        private val onDownloadStart: (() -> Unit)? = null
    ) : DrumResourceDownloader.DownloadCallback {
        /**
         * downloadCount comes from the queued list size in onDownloadStart; finishCount counts
         * successes and URL errors alike.
         */
        var downloadCount = 0
        var finishCount = 0
        override fun onDownloadStart(downloadModels: ArrayList<ResDownloadModel>) {
            onDownloadStart?.invoke()
            downloadCount = downloadModels.size
        }

        override fun onDownloadProgress(soFarBytes: Int, totalBytes: Int) {
        }

        override fun onDownloadComplete(downloadModel: ResDownloadModel) {
            finishCount++
            if (finishCount >= downloadCount) {
                setFlowerData()
            }
        }

        override fun onDownloadUrlError(downloadModel: ResDownloadModel, error: String) {
            finishCount++
            if (finishCount >= downloadCount) {
                setFlowerData()
            }
        }

    }

    suspend fun downloadDrum(
        context: Context,
        drumDownDataModels: ArrayList<DrumDownDataModel>,
        iDrumDownloadCallBack: DrumResourceDownloader.DownloadCallback
    ): Boolean {
        // Uses the same skip-if-present filtering as the flower path, but the caller supplies the
        // callback and no regrouping happens here.
        return drumDownDataModels.let {
            ArrayList<ResDownloadModel>().apply {
                drumDownDataModels.forEach { addToDownloadModel(context, it, this) }
            }
        }.let {
            if (it.isNotEmpty()) {
                with(DrumResourceDownloader.get()) {
                    initDownloadTask(it)
                    startByQueue(false, iDrumDownloadCallBack)
                }
                true
            } else {
                false
            }
        }
    }

    /** After the drum lists load: fetches the fill MIDIs not yet cached, so fills are ready. */
    suspend fun download(context: Context) {
        downloadAllFlower(context)
    }

    fun downloadExit() {
        DrumResourceDownloader.get().stopQueue()
    }

    private fun setFlowerData() {
        // Rebuilds the map from the full flower list; beats 4, 4, 3 give key 4 with two flowers
        // and key 3 with one, and an empty list leaves the map unchanged.
        get<AppSettingModel>().getFlowerList().let {
            if (it.isNotEmpty()) {
                get<AppSettingModel>().getFlowerMap().clear()
                get<AppSettingModel>().getFlowerMap().putAll(
                    it.groupBy { it.beat }
                )
            }
        }
    }
}
