/*
 * Overlays a teaching video: setData stores the model and loads its cover, and onVisibilityChanged
 * plays the stored video when this view becomes visible and releases the player when it is hidden
 * or gone. Callers show it by changing visibility, and canGoBack lets the screen's back press
 * close it first.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ToolTeachVideoViewBinding
import com.elterio.enyamusic.common.model.ToolTeachVideoModel

/**
 * A tool's teaching video over the screen: plays while shown, stops when hidden.
 */
class ToolTeachVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ToolTeachVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var video: ToolTeachVideoModel? = null

    fun setData(item: ToolTeachVideoModel) {
        video = item
        binding.detailPlayer.loadCoverImage(item.coverUrl)
    }

    fun setVideoData(item: ToolTeachVideoModel) = setData(item)

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Visibility changes of ancestor views also arrive here; only this view's own changes
        // start or stop the video.
        if (changedView !== this) return
        if (visibility == View.VISIBLE) {
            // If the view is shown before setData, nothing plays.
            video?.let { binding.detailPlayer.play(it.videoUrl, it.title) }
        } else {
            binding.detailPlayer.release()
        }
    }

    fun hide() {
        visibility = View.GONE
    }

    /** A shown video takes the back press (it closes); true when the screen may go back. */
    fun canGoBack(): Boolean {
        if (visibility == View.VISIBLE) {
            hide()
            return false
        }
        return true
    }

    fun canBack(): Boolean = canGoBack()

    fun release() {
        binding.detailPlayer.release()
    }
}
