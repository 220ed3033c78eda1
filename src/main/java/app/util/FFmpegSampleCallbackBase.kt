package app.util

/**
 * FFmpegListener with empty bodies, so a caller overrides only the events it needs.
 */
open class FFmpegSampleCallbackBase : FFmpegManager.FFmpegListener {
    override fun onStart() {}
    override fun onError(msg: String?) {}
    override fun onProgress(progress: Int, progressTime: Long) {}
    override fun onFinish() {}
    override fun onCancel() {}
}
