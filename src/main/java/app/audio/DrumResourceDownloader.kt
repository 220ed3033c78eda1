/*
 * Downloads a batch of resource models one after another through a FileDownloader queue and
 * reports progress, completion and errors for each model. Callers use the shared instance in two
 * steps. First, initDownloadTask stops any running queue and loads a deduplicated list. Then
 * startByQueue builds one task per model and starts the queue. The listener maps each task back to
 * its model by URL, looking it up in the current downloadList.
 */
package app.audio

import app.util2.Logger
import com.elterio.enyamusic.common.model.ResDownloadModel
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader

class DrumResourceDownloader private constructor(){

    /**
     * 下载返回
     */
    interface DownloadCallback{
        // 下载进度
        fun onDownloadProgress(soFarBytes: Int, totalBytes: Int)
        // 下载完成
        fun onDownloadComplete(downloadModel: ResDownloadModel)
        // 下载错误
        fun onDownloadUrlError(downloadModel: ResDownloadModel, error:String)
        // 下载列表开始
        fun onDownloadStart(downloadModels: ArrayList<ResDownloadModel>)
    }

    companion object {
        /**
         * Created on first read, so the !! in get() never meets null. Because get() is
         * synchronized, concurrent first calls create only one instance.
         */
        private var instance: DrumResourceDownloader? = null
            get() {
                if (field == null){
                    field = DrumResourceDownloader()
                }
                return field
            }

        @Synchronized
        fun get() = instance!!
    }

    private var downloading = false
    val isDownloading get() = downloading
    private var queueSet: FileDownloadQueueSet? = null
    private val downloadList = ArrayList<ResDownloadModel>()


    /**
     * Returns the count left after dropping entries whose save path matches an earlier entry. For
     * example, three models where two share an mSavePath give 2, and the first of that pair is
     * kept.
     */
    fun initDownloadTask(list: ArrayList<ResDownloadModel>): Int {
        stopQueue()
        downloadList.clear()
        // 过滤重复的
        list.forEach {
            if (downloadList.none { orgRes -> orgRes.mSavePath == it.mSavePath }){
                downloadList.add(it)
            }
        }
        return downloadList.size
    }

    /**
     * 启动下载
     */
    fun startByQueue(isBackGround: Boolean, callback:DownloadCallback? = null) {
        val taskList = ArrayList<BaseDownloadTask>()

        // Receives the internal list itself, before any task has been created.
        callback?.onDownloadStart(downloadList)
        val queueSet = FileDownloadQueueSet(object : FileDownloadListener() {

            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
            override fun connected(
                task: BaseDownloadTask,
                etag: String?,
                isContinue: Boolean,
                soFarBytes: Int,
                totalBytes: Int,
            ) {

            }
            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                // Reports the bytes of the single task now running, not a total for the batch.
                // Tasks whose URL is not in downloadList are ignored.
                if (downloadList.any { it.url == task.url }){
                    callback?.onDownloadProgress(soFarBytes, totalBytes)
                }
            }

            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

            override fun error(task: BaseDownloadTask, e: Throwable) {
                // Matched by URL, so if two models share a URL, only the first is reported. A task
                // with no match produces no callback.
                val orgTag = downloadList.firstOrNull {
                    it.url == task.url
                }
                orgTag?.let {
                    callback?.onDownloadUrlError(it, e.toString())
                }
            }

            override fun completed(task: BaseDownloadTask) {
                val orgTag = downloadList.firstOrNull {
                    it.url == task.url
                }
                orgTag?.let {
                    callback?.onDownloadComplete(it)
                }
            }

            override fun warn(task: BaseDownloadTask) {

            }

            override fun started(task: BaseDownloadTask) {

            }

            override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {

            }
        })

        val size = downloadList.size
        for (i in 0 until size) {
            // In background mode each task needs Wi-Fi. Every task is forced to download again
            // even if a file already exists at its path.
            val task = FileDownloader.getImpl().create(downloadList[i].url)
                .setPath(downloadList[i].mSavePath)
                .setWifiRequired(isBackGround)
                .setForceReDownload(true)
            taskList.add(task)
        }

        // In background mode, progress callbacks are turned off, so onDownloadProgress is not
        // called.
        if (isBackGround){
            //设置同时回调速率
            queueSet.disableCallbackProgressTimes()
        }
        // 回调在主线程：下载回调会更新加载框等界面
        queueSet.setSyncCallback(false)
        //失败重试次数
        queueSet.setAutoRetryTimes(1)
        queueSet.downloadSequentially(taskList)
        queueSet.start()
        this.queueSet = queueSet
        downloading = true
    }

    /**
     * pauseAll pauses every FileDownloader task in the process, not only this queue's tasks. If it
     * throws, the error is logged and downloading and queueSet keep their previous values.
     */
    fun stopQueue() {
        try {
            FileDownloader.getImpl().pauseAll()
            downloading = false
            queueSet = null
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }
}
