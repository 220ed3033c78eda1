package app.callback

/**
 * What an H5 page asks of the native page for media: the share button and the video player.
 */
interface WebMediaCallBack : BaseJsCallBack {
    fun showShareViewBtn(show: Int)
    fun showVideoPlayer(url: String, coverUrl: String, duration: Int, isPause: Boolean)
}
