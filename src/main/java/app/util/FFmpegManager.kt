package app.util

import com.elterio.enyamusic.common.model.LoopAudioData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Audio and video jobs as ffmpeg command lines, run by the FFmpeg library behind the external
 * functions; each job reports to an FFmpegListener on the caller's thread.
 */
class FFmpegManager private constructor() {

    interface FFmpegListener {
        fun onStart()
        fun onError(msg: String?)
        fun onProgress(progress: Int, progressTime: Long)
        fun onFinish()
        fun onCancel()
    }

    /** Runs one ffmpeg command line; 0 means success. */
    private external fun runCommand(command: Array<String>): Int

    /** Stops the running command, which then ends with a non-zero result. */
    private external fun exit()

    @Volatile
    private var cancelled = false
    private var compressJob: Job? = null

    private fun report(result: Int, listener: FFmpegListener?) {
        when {
            cancelled -> listener?.onCancel()
            result == 0 -> {
                listener?.onProgress(100, 0)
                listener?.onFinish()
            }
            else -> listener?.onError("ffmpeg exit code $result")
        }
    }

    private fun run(command: Array<String>, listener: FFmpegListener?) {
        cancelled = false
        listener?.onStart()
        report(runCommand(command), listener)
    }

    /** Writes src [times] times in a row to dst as WAV; returns when done. */
    fun repeatAudio(src: String, times: Int, dst: String) {
        run(arrayOf("ffmpeg", "-y", "-stream_loop", (times - 1).toString(), "-i", src, "-f", "wav", dst), null)
    }

    /** Mixes the tracks (their repeated copies where made), each at its volume, as long as the longest. */
    fun mergeAudio(list: ArrayList<LoopAudioData>, out: String, listener: FFmpegListener) {
        val command = arrayListOf("ffmpeg", "-y")
        list.forEach { command += listOf("-i", it.audioRepeatPath ?: it.audioPath) }
        val volumes = list.indices.joinToString("") { "[$it:a]volume=${list[it].volumn}[a$it];" }
        val inputs = list.indices.joinToString("") { "[a$it]" }
        command += listOf("-filter_complex", "${volumes}${inputs}amix=inputs=${list.size}:duration=longest", out)
        run(command.toTypedArray(), listener)
    }

    fun convertWavToMp3(wav: String, mp3: String, listener: FFmpegListener) {
        run(arrayOf("ffmpeg", "-y", "-i", wav, "-codec:a", "libmp3lame", "-q:a", "2", mp3), listener)
    }

    /** To mono 16-bit WAV at 44100 Hz. */
    fun convertWav(src: String, dst: String, listener: FFmpegListener) {
        run(arrayOf("ffmpeg", "-y", "-i", src, "-ac", "1", "-ar", "44100", "-f", "wav", dst), listener)
    }

    /** Re-encodes a video smaller, off the caller's thread; the listener is called in [scope]. */
    fun compress(scope: CoroutineScope, input: String, output: String, listener: FFmpegListener) {
        compressJob = scope.launch {
            cancelled = false
            listener.onStart()
            val result = withContext(Dispatchers.IO) {
                runCommand(arrayOf("ffmpeg", "-y", "-i", input, "-vcodec", "libx264", "-crf", "28", "-preset", "veryfast", "-acodec", "aac", output))
            }
            report(result, listener)
        }
    }

    fun cancel() {
        cancelled = true
        exit()
    }

    fun release() {
        compressJob?.cancel()
        compressJob = null
    }

    companion object {
        val instance: FFmpegManager by lazy { FFmpegManager() }
    }
}
