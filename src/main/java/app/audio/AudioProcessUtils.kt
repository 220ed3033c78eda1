/*
 * Builds a mixed loop track from several clips. Each clip's duration is measured with one shared
 * MediaPlayer. Shorter clips are looped with FFmpeg so they cover the longest non-drum clip, then
 * all clips are merged into a uniquely named mp3 under external storage and the result is
 * recorded. The single instance shares fileCount, mergeListener and mergeJob across calls. destroy
 * stops any running merge and the FFmpeg work.
 */
package app.audio

import android.content.Context
import android.media.MediaPlayer
import app.util.FFmpegManager
import app.util.FFmpegManager.FFmpegListener
import app.util.MediaUtils
import app.util2.DebugConfig
import app.util2.FileUtils
import app.util2.Logger
import app.util2.ToastUtils
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.common.model.LoopAudioData
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only one instance exists; it is reached through getInstance, since the constructor is private.
 */
class AudioProcessUtils private constructor() {

    private val formatType = ".mp3"

    /**
     * Suffix counter for the name search in checkIsFileExit. Callers reset it to 0 before each
     * search, because the recursion reads and increments it.
     */
    private var fileCount = 0

    /**
     * Kept from the start of a merge until the FFmpeg callbacks fire. destroy clears it so later
     * callbacks, reached through ?., do nothing.
     */
    private var mergeListener: MergeAudioListener? = null

    /**
     * One player is reused for every duration probe, so getAudioDuration locks on it.
     */
    private val player = MediaPlayer()

    interface MergeAudioListener {
        fun onMergeAudioStart()
        fun onMergeAudioError(msg: String?)
        fun onMergeAudioSuc()
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance: AudioProcessUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioProcessUtils()
        }

        fun getInstance() = instance
    }

    /**
     * Cancels the merge coroutine first, then drops the listener, then cancels and releases
     * FFmpeg.
     */
    fun destroy() {
        mergeJob?.cancel()
        mergeListener = null
        FFmpegManager.instance.cancel()
        FFmpegManager.instance.release()
    }

    fun getFilePathFromCache(context: Context, fileName: String): String {
        // Files live in cacheDir/loop, and the directory is created on every call.
        val cacheLoopDir = context.cacheDir.path + File.separator + "loop"
        FileUtils.makeDirs(cacheLoopDir)
        return cacheLoopDir + File.separator + fileName
    }

    /**
     * Resolved once on first use; an empty value means it has not been resolved yet.
     */
    private var externalRootDir = ""
    fun getFilePathFromExternal(fileName: String): String {
        if (externalRootDir.isEmpty()) {
            externalRootDir =
                BizCommonConstants.application.getExternalFilesDir("")!!.absolutePath + File.separator + "loop"
        }
        FileUtils.makeDirs(externalRootDir)
        return externalRootDir + File.separator + fileName
    }

    /**
     * Returns the duration in milliseconds as reported by MediaPlayer, or 0 on any exception.
     * Callers treat a value <= 0 as unknown.
     */
    fun getAudioDuration(filePath: String): Int {
        var duration = 0
        try {
            synchronized(player) {
                // A reused player must be reset before setDataSource, or the call fails on a
                // player that is already prepared.
                player.reset()
                player.setDataSource(filePath)
                player.prepare()
                duration = player.duration
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
        return duration
    }

    @Throws(IOException::class)
    fun getCutWavPath(oriPath: String, cutPath: String, totaltime: Int, maxTime: Int) {
        if (totaltime > maxTime) {
            val destFilePath = cutPath
            val oldSyncMiniPath = oriPath
            val oldDuration = getAudioDuration(oldSyncMiniPath)

            MediaUtils.trimWavFile(
                oldSyncMiniPath,
                destFilePath,
                0,
                maxTime,
                oldDuration
            )
        } else {
            // The +1 covers floor division. For totaltime 3000 and maxTime 10000: 10000/3000 = 3
            // gives 9000 ms, which is too short, while 4 repeats give 12000 ms, which is then
            // trimmed to 10000.
            val repeatCount = maxTime / totaltime + 1
            val order = repeatCount
            // The repeated audio is written next to the source, with a suffix on the same path.
            val concatPath = oriPath + "concat"
            FFmpegManager.instance.repeatAudio(
                oriPath,
                order,
                concatPath
            )
            val concatTime = getAudioDuration(concatPath)

            val destFilePath = cutPath
            val oldSyncMiniPath = concatPath
            var oldDuration = concatTime
            if (concatTime <= 0) { //如果出现失败或者区间，取原始的复用总时长
                oldDuration = getAudioDuration(oriPath) * repeatCount
            }
            MediaUtils.trimWavFile(
                oldSyncMiniPath,
                destFilePath,
                0,
                maxTime,
                oldDuration
            )
        }
    }

    fun getLoopOutFile(outputAudioFileName: String): String {
        // Resets the counter so the search starts from the bare name. The returned path carries
        // the wav extension.
        fileCount = 0
        val outputName = checkIsFileExit(outputAudioFileName)
        return getFilePathFromExternal(outputName) + wavFormatType
    }

    /**
     * Only one merge is tracked; a new call cancels the previous job.
     */
    private var mergeJob: Job? = null
    fun mergeAudioPath(
        audioList: ArrayList<LoopAudioData>,
        outputAudioFileName: String,
        listener: MergeAudioListener? = null
    ) {
        val startTime = System.currentTimeMillis()
        mergeListener = listener
        mergeListener?.onMergeAudioStart()
        mergeJob?.cancel()
        // Launched on Main so that the name search and the FFmpeg merge start there. Probing and
        // repeating run on IO.
        mergeJob = GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                try {
                    var longestTime = 0
                    var longestIndex = 0
                    // First pass: stores each clip's duration and finds the longest. Strict >
                    // keeps the earliest clip on ties.
                    for (i in audioList.indices) {
                        val loopAudioData = audioList[i]
                        val audioPath = loopAudioData.audioPath
                        val time = getAudioDuration(audioPath)
                        Logger.logInfo("alex 音频时长 " + time)
                        loopAudioData.time = time

                        if (time <= 0 && DebugConfig.isDebug()) {
                            ToastUtils.show("存在音频时长为空")
                        }
                        if (time > longestTime) {
                            longestTime = time
                            longestIndex = i
                        }
                    }
                    // If every clip is a drum clip, the second loop finds nothing and index 0 is
                    // used.
                    var longestAudioData = audioList[longestIndex]
                    //如果最长的是鼓点 ，那么改为取其它音频最长的
                    if (longestAudioData.isDrumType) {
                        longestTime = 0
                        longestIndex = 0
                        for (i in audioList.indices) {
                            val loopAudioData = audioList[i]
                            if (!loopAudioData.isDrumType && loopAudioData.time > longestTime) {
                                longestTime = loopAudioData.time
                                longestIndex = i
                            }
                        }
                        longestAudioData = audioList[longestIndex]
                    }

                    // Second pass: sets audioRepeatPath on every clip. The longest clip and clips
                    // with unknown duration are used as they are.
                    audioList.forEach { loopAudioData ->
                        if (longestAudioData == loopAudioData) {
                            loopAudioData.audioRepeatPath = loopAudioData.audioPath
                            return@forEach
                        }
                        val time = loopAudioData.time
                        if (time <= 0) {
                            loopAudioData.audioRepeatPath = loopAudioData.audioPath
                            return@forEach
                        }
                        // Example: longest 8000 ms and this clip 3000 ms gives 8000/3000 + 1 = 3
                        // repeats, 9000 ms.
                        val repeatCount = longestAudioData.time / time + 1
                        val order = repeatCount
                        val concatPath = loopAudioData.audioPath + "repeat"
                        FFmpegManager.instance.repeatAudio(
                            loopAudioData.audioPath,
                            order,
                            concatPath
                        )
                        loopAudioData.audioRepeatPath = concatPath
                    }
                    Logger.logInfo("alex 音频wav拼接合成保存的耗时： " + (System.currentTimeMillis() - startTime))
                } catch (e: Exception) {
                    // Failures during preparation are only logged. The merge below still runs with
                    // whatever repeat paths were set.
                    Logger.logError(e)
                }
            }
            // Back on Main. The counter is reset so the name search starts without a suffix.
            fileCount = 0
            val outputName = checkIsFileExit(outputAudioFileName)
            val outputPath = getFilePathFromExternal(outputName) + formatType
            FFmpegManager.instance
                .mergeAudio(audioList, outputPath, object : FFmpegListener {
                    override fun onStart() {}
                    override fun onError(msg: String?) {
                        mergeListener?.onMergeAudioError(msg)
                    }

                    override fun onProgress(progress: Int, progressTime: Long) {}

                    override fun onFinish() {
                        Logger.logInfo("alex 音频合成保存的耗时： " + (System.currentTimeMillis() - startTime))
                        // Records the output with a timestamp, its name and path, and a duration
                        // probed from the finished file, then reports success.
                        LoopLocalFileUtils.addModel(
                            System.currentTimeMillis(),
                            outputName, outputPath,
                            getAudioDuration(outputPath)
                        )

                        mergeListener?.onMergeAudioSuc()
                    }

                    override fun onCancel() {}
                })
        }
    }

    /**
     * Tries fileName, then fileName(1), fileName(2) and so on, until no matching .mp3 exists. For
     * example, if song.mp3 and song(1).mp3 exist, it returns "song(2)" and leaves fileCount at 2.
     */
    private fun checkIsFileExit(fileName: String): String {
        var checkFileName: String
        val checkFilePath: String
        if (fileCount != 0) {
            checkFileName = fileName + "(" + fileCount + ")"
            checkFilePath = getFilePathFromExternal(checkFileName) + formatType
        } else {
            checkFilePath = getFilePathFromExternal(fileName) + formatType
            checkFileName = fileName
        }
        val audio = File(checkFilePath)
        if (audio.exists()) {
            fileCount++
            return checkIsFileExit(fileName)
        }
        return checkFileName
    }

    private val wavFormatType = ".wav"
}
