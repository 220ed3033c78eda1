/*
 * Inflates a replay layout into this frame and forwards clicks on its replay area to an
 * IVideoReplayView callback that the host sets later.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.VideoReplayBinding

class VideoReplayView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val viewBinding = VideoReplayBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until setIVideoReplayView is called, so because of the safe call a click before
     * then does nothing.
     */
    private var iVideoReplayView: IVideoReplayView? = null

    init {
        initView()
    }

    private fun initView() {
        val llReplay = viewBinding.llReplay
        llReplay.setOnClickListener(SingleClickListener({
            iVideoReplayView?.onVideoReplay()
        }, llReplay))
    }

    fun setIVideoReplayView(i: IVideoReplayView) {
        iVideoReplayView = i
    }

    /**
     * The host implements this to react when the replay area is clicked.
     */
    interface IVideoReplayView {
        fun onVideoReplay()
    }
}
