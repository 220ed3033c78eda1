package com.elterio.enyamusic.tools.drum

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.DrumSeekProgressBinding

/**
 * The tempo dial (NewDrumSeekView) inside the beat-progress ring: the ring's marker turns with the
 * playing progress (percent) or to the current beat of the bar.
 */
class NewDrumSeekProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding = DrumSeekProgressBinding.inflate(LayoutInflater.from(context), this, true)
    private var beatCount = 4

    fun initView() {
        resetProgress()
    }

    fun setDrumSeekCallBack(callBack: NewDrumSeekView.IDrumSeekCallBack) = viewBinding.drumSeekView.setDrumSeekCallBack(callBack)

    fun setBpm(bpm: Int) = viewBinding.drumSeekView.setBpm(bpm)

    fun setBpmTextSize(dpSize: Float) = viewBinding.drumSeekView.setBpmTextSize(dpSize)

    fun setBpmLabelTextSize(dpSize: Float) = viewBinding.drumSeekView.setBpmLabelTextSize(dpSize)

    fun setCenterViewMarginTop(dpMargin: Float) = viewBinding.drumSeekView.setCenterViewMarginTop(dpMargin)

    fun setSeekProgressWidth(widthDp: Int) = viewBinding.drumSeekView.setSeekProgressWidth(widthDp)

    /** Progress through the pattern, 0..100. */
    fun updateProgress(progress: Int) {
        viewBinding.ivBeatProgress.rotation = 3.6f * progress
    }

    /** The beat of the bar now playing (0-based). */
    fun updateProgressLabel(beatPosition: Int) = changeBeatPosition(beatPosition)

    fun changeBeatPosition(beatPosition: Int) {
        viewBinding.ivBeatProgress.rotation = 360f * (beatPosition + 1) / beatCount
    }

    fun changeBeatCount(newBeatCount: Int) {
        beatCount = newBeatCount.coerceAtLeast(1)
    }

    fun resetProgress() {
        viewBinding.ivBeatProgress.rotation = 0f
    }

    fun resetOnStop() = resetProgress()
}
