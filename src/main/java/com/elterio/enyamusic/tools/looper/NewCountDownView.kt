/*
 * Count-in overlay for the looper. Loop status changes show it while recording and hide it
 * otherwise, and the record-start callback hides it. Each beat callback shows the beats left in
 * the bar. View.post moves every view change onto the UI thread.
 */
package com.elterio.enyamusic.tools.looper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.LooperCountDownLayoutBinding
import com.elterio.enyamusic.oboe.Loop

/**
 * Count-in overlay: shown from the start of a recording until the engine reports that recording
 * began, counting the beats left in the bar.
 */
class NewCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Loop.LoopStatusListener {

    private val viewBinding = LooperCountDownLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var isCountingDown = false
        private set

    init {
        visibility = GONE
    }

    fun setLoop(loop: Loop) {
        // Subscribes for status updates, which drive updateLoopStatus.
        loop.subscribe(this)
        loop.setOnRecordStart {
            // Recording has begun, so the count-in is over and the overlay hides.
            isCountingDown = false
            post { refresh() }
        }
        loop.setOnBeatCallback { _, position ->
            val left = loop.getBeatCount() - position
            // The flag is checked when the posted block runs, so a beat queued after recording
            // started leaves the text alone.
            post { if (isCountingDown) viewBinding.countdownTv.text = left.toString() }
        }
    }

    private fun refresh() {
        visibility = if (isCountingDown) VISIBLE else GONE
    }

    override fun updateLoopStatus(status: Loop.LoopStatus) {
        // Only the RECORDING status shows the overlay.
        isCountingDown = status == Loop.LoopStatus.RECORDING
        post { refresh() }
    }

    override fun updateCurrentBpm(bpm: Int) {}

    override fun updateTrackCount(trackCount: Int) {}
}
