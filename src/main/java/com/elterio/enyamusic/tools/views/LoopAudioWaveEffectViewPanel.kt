/*
 * Panel that shows a wave animation while a Loop records and a placeholder otherwise, plus an
 * optional remaining-time label. setLoop subscribes to status changes and to recorded buffers.
 * Each buffer is read as 16-bit little-endian samples, reduced to 10·log10(1 + mean absolute
 * amplitude) and passed to the wave as its volume. Status and volume updates are posted onto the
 * view's message queue before they touch any child view.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util2.Logger
import app.ui.binding2.LoopAudioWaveEffectBinding
import com.elterio.enyamusic.oboe.Loop
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.log10

/**
 * 音频波形图表
 */
class LoopAudioWaveEffectViewPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr), Loop.LoopStatusListener {

    private val viewBinding = LoopAudioWaveEffectBinding.inflate(LayoutInflater.from(context), this, true)
    private var autoVolumeRunnable: Runnable? = null

    /**
     * 设置固定音量
     */
    private fun autoChangeVolume() {
        // Used when autoChange is true: the wave gets a constant level of 10 instead of a measured
        // one.
        viewBinding.audioWaveEffectView.setVolunm(10f)
    }

    /**
     * 销毁资源
     */
    fun destroyWave() {
        try {
            removeCallbacks(autoVolumeRunnable)
            stopWave()
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    /**
     * 开始波形动画
     * @param autoChange 是否自动设置音量
     * @param showRemainTime 是否显示时间
     */
    fun startWaveAuto(autoChange: Boolean = true, showRemainTime: Boolean = false) {
        viewBinding.noAudioWaveView.visibility = View.GONE
        if (autoChange) autoChangeVolume() else autoVolumeRunnable?.apply {
            removeCallbacks(this)
        }
        viewBinding.recordRemainTime.visibility = if (showRemainTime) View.VISIBLE else View.GONE
        viewBinding.audioWaveEffectView.requestLayout()
        // Posted after requestLayout, so the animation starts on a later main-thread turn rather
        // than in the current call.
        viewBinding.audioWaveEffectView.post {
            viewBinding.audioWaveEffectView.startWaveAnim()
        }
    }

    /**
     * 结束动画
     */
    fun stopWave() {
        viewBinding.noAudioWaveView.visibility = View.VISIBLE
        viewBinding.audioWaveEffectView.stopWaveAnim()
        // Uses INVISIBLE, which keeps the label's space, whereas startWaveAuto hides it with GONE.
        viewBinding.recordRemainTime.visibility = View.INVISIBLE
    }

    /**
     * 设置录音剩余时长
     */
    fun updateTimeDownTv(time: String) {
        viewBinding.recordRemainTime.text = time
    }

    /**
     * 更新当前音量
     */
    fun updateVolume(volume: Double) {
        viewBinding.audioWaveEffectView.setVolunm(volume.toFloat())
    }

    /**
     * Shows the wave while the loop records, fed with the level of each recorded buffer.
     */
    fun setLoop(loop: Loop) {
        loop.subscribe(this)
        loop.setOnRecordUpdate { bytes ->
            val samples = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
            var total = 0.0
            while (samples.hasRemaining()) total += abs(samples.get().toInt())
            // Example: four samples with absolute sum 400 give a mean of 100 and a volume of
            // log10(101)·10 ≈ 20.04. Buffers under 2 bytes are skipped, since size/2 would be 0
            // and the result NaN.
            if (bytes.size >= 2) post { updateVolume(log10(1 + total / (bytes.size / 2)) * 10) }
        }
    }

    override fun updateLoopStatus(status: Loop.LoopStatus) {
        // Every status other than RECORDING stops the wave.
        post { if (status == Loop.LoopStatus.RECORDING) startWaveAuto(false) else stopWave() }
    }

    /**
     * The panel reacts only to status, so BPM and track-count updates are ignored.
     */
    override fun updateCurrentBpm(bpm: Int) {}

    override fun updateTrackCount(trackCount: Int) {}
}
