package com.elterio.enyamusic.tools.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.util2.Logger
import com.elterio.enyamusic.tools.databinding.LoopAudioWaveEffectViewPanelLayoutBinding

/**
 * 音频波形图表
 */
class LoopAudioWaveEffectViewPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding = LoopAudioWaveEffectViewPanelLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var autoVolumeRunnable: Runnable? = null

    /**
     * 设置固定音量
     */
    private fun autoChangeVolume() {
        viewBinding.audioWaveEffectView.setVolunm(10f)
    }

    /**
     * 销毁资源
     */
    fun destroyWave() {
        // Errors are only logged, so teardown never throws to the caller.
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
        // With autoChange, a fixed volume of 10 replaces live levels from updateVolume. Otherwise
        // any pending auto-volume runnable is cancelled.
        if (autoChange) autoChangeVolume() else autoVolumeRunnable?.apply {
            removeCallbacks(this)
        }
        viewBinding.recordRemainTime.visibility = if (showRemainTime) View.VISIBLE else View.GONE
        viewBinding.audioWaveEffectView.requestLayout()
        // Posting defers the start until after the layout requested above, so the wave view has
        // its new size.
        viewBinding.audioWaveEffectView.post {
            if (viewBinding.audioWaveEffectView.visibility != View.VISIBLE) {
                viewBinding.audioWaveEffectView.startWaveAnim()
            }
        }
    }

    /**
     * 结束动画
     */
    fun stopWave() {
        viewBinding.noAudioWaveView.visibility = View.VISIBLE
        viewBinding.audioWaveEffectView.stopWaveAnim()
        // INVISIBLE keeps the label's space, while startWaveAuto uses GONE when the time is
        // hidden.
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

}
