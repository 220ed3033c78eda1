/*
 * A FrameLayout that inflates a drum control panel and turns the seek view, the plus and minus
 * buttons and tap-tempo clicks into BPM changes, the gain slider into gain changes, and the play
 * button into binder or listener calls. The current BPM lives in one field, written only by
 * setBpmSeekBar or the seek view callback. The button and tap paths clamp it to MIN_BMP..MAX_BMP
 * before writing. Each of these changes is reported to the listener registered with
 * setINewerDrumControllerView. togglePlay never changes status itself, so the host must set status
 * to update the icon. Tap tempo averages the last six intervals and resets after three seconds
 * without a tap.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import app.util.MediaUtils
import com.elterio.enyamusic.common.service.NewDrumPlayService
import com.elterio.enyamusic.drum.NewDrum.DrumStatus
import com.elterio.enyamusic.tools.R
import app.ui.binding2.NewerDrumControllerBinding
import com.elterio.enyamusic.tools.drum.NewDrumSeekView
import org.koin.core.component.KoinComponent
import kotlin.math.roundToInt

class NewerDrumControllerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), KoinComponent {
    /**
     * Host callbacks: onBpmChanged fires after seek view, button and tap changes, onChangeGain
     * only for user drags of the slider, and start only when status is STOP.
     */
    interface DrumControllerListener {
        fun onBpmChanged(bpm: Int)
        fun onChangeGain(gain: Int)
        fun start()
    }

    private val viewBinding: NewerDrumControllerBinding =
        NewerDrumControllerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    private val MIN_BMP: Int = 40 //最小bpm
    private val MAX_BMP: Int = 240 //最大bpm
    /**
     * Starts equal to MIN_BMP.
     */
    private var bpm = 40 //当前bpm
    /**
     * Setting status only swaps the play button icon and never starts or stops playback; STOP, the
     * remaining case, also resets the seek view.
     */
    var status: DrumStatus = DrumStatus.STOP
        set(value) {
            field = value
            when (value) {
                DrumStatus.PLAYING -> {
                    viewBinding.llPlay.setImageResource(R.drawable.icon_newer_drum_stop)
                }
                DrumStatus.PAUSE -> {
                    viewBinding.llPlay.setImageResource(R.drawable.icon_newer_drum_play)
                }
                else -> {
                    viewBinding.llPlay.setImageResource(R.drawable.icon_newer_drum_play)
                    viewBinding.seekProgressView.resetOnStop()
                }
            }

        }
    /**
     * Setting gain moves the slider without calling onChangeGain, because the slider listener
     * ignores changes not made by the user.
     */
    var gain: Int = 50 //当前音量
        set(value) {
            field = value
            viewBinding.gainSeekbar.progress = value
        }


    private var listener: DrumControllerListener? = null
    private var drumPlayServiceBinder: NewDrumPlayService.MyBinder? = null
    private var preTapTime: Long = 0 //上次tap时间
    /**
     * Intervals in milliseconds between consecutive taps, oldest first, never more than six.
     */
    private var diffs: ArrayList<Long> = arrayListOf()
    /**
     * A single lazy instance, so removeCallbacks can cancel the exact Runnable posted earlier.
     */
    private val resetTapUIRunnable: Runnable by lazy {
        Runnable {
            resetTapUi()
        }
    }

    init {
        viewBinding.llPlay.setOnClickListener(
            SingleClickListener(
                view = viewBinding.llPlay,
                listener = { togglePlay() })
        )
        viewBinding.seekProgressView.let {
            it.initView()
            it.setDrumSeekCallBack(object : NewDrumSeekView.IDrumSeekCallBack {
                override fun onBpmChanged(bpm: Int) {
                    // This path stores the value as received, without the clamp that the buttons
                    // and taps apply.
                    this@NewerDrumControllerView.bpm = bpm
                    listener?.onBpmChanged(this@NewerDrumControllerView.bpm)
                }
            })
            it.setBpmTextSize(38f)
            it.setBpmLabelTextSize(14f)
            it.setCenterViewMarginTop(50f)
        }
        viewBinding.minusMetroBtn.setOnClickListener {
            onMinusBpmClick(it)
        }
        viewBinding.addMetroBtn.setOnClickListener {
            onPlusBpmClick(it)
        }
        viewBinding.rlTap.setOnClickListener {
            onTapClick(it)
        }
        viewBinding.gainSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, p1: Int, change: Boolean) {
                // The flag is true only for user input, so progress set through the gain setter is
                // not echoed back to the listener.
                if (change) {
                    p0?.let {
                        listener?.onChangeGain(it.progress)
                    }
                }

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                // The thumb drawable changes while dragging and is restored on release.
                viewBinding.gainSeekbar.thumb =
                    resources.getDrawable(R.drawable.background_video_seek_move)
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                viewBinding.gainSeekbar.thumb =
                    resources.getDrawable(R.drawable.background_video_seek)

            }

        })
    }


    /**
     * 重置Tap 按钮的ui
     * @return Unit
     */
    private fun resetTapUi() {
        // A zero preTapTime makes the next tap count as the first of a new sequence.
        preTapTime = 0
        diffs.clear()
        viewBinding.rlTap.setBackgroundResource(R.drawable.drum_bpm_tap_default_bg)
    }

    /**
     * 点击bpm减号
     * @param view View
     * @return Unit
     */
    private fun onMinusBpmClick(view: View) {
        MediaUtils.playMetronomeTick(view)
        setAfterAddOrMinusBpm(this.bpm - 1)
    }

    /**
     *点击泡bpm加号
     * @param view View
     * @return Unit
     */
    private fun onPlusBpmClick(view: View) {
        MediaUtils.playMetronomeTick(view)
        setAfterAddOrMinusBpm(this.bpm + 1)
    }

    /**
     * 点击tap
     * @param view View
     * @return Unit
     */
    private fun onTapClick(view: View) {
        viewBinding.rlTap.setBackgroundResource(R.drawable.drum_bpm_tap_taping_bg)
        val currentTimeMillis = System.currentTimeMillis()
        // The first tap only records its time; a BPM is computed from the second tap onward.
        if (preTapTime != 0L) {
            // Sliding window: the oldest interval is dropped before a seventh is added.
            if (diffs.size == 6) {
                diffs.removeAt(0)//删除头结点
            }
            diffs.add(currentTimeMillis - preTapTime)
            // Cancels the pending reset so the three-second timer restarts from this tap.
            removeCallbacks(resetTapUIRunnable)
            var totalDiffTime = 0L
            diffs.forEach {
                totalDiffTime += it
            }
            // The average uses Long integer division: intervals of 500 and 520 ms total 1020 and
            // average 510, giving 60000 / 510 ≈ 117.6, which rounds to 118.
            val bpm = 60F * 1000 / (totalDiffTime / diffs.size)
            var pos = bpm.roundToInt()
            // Clamped: a 200 ms interval gives 300 and becomes 240, while a 2000 ms interval gives
            // 30 and becomes 40.
            pos = if (pos <= MIN_BMP) MIN_BMP else pos
            pos = if (pos >= MAX_BMP) MAX_BMP else pos
            setBpmSeekBar(pos)
            listener?.onBpmChanged(this.bpm)
        }
        preTapTime = currentTimeMillis
        // Posted on every tap, including the first; three seconds without a tap clears the history
        // and restores the background.
        postDelayed(resetTapUIRunnable, 3000)
    }

    /**
     *   BPM 检验 并回调
     *   @param bpm: Int 当前bpm
     */
    private fun setAfterAddOrMinusBpm(bpm: Int) {
        // Example: 240 + 1 becomes 240, and 40 - 1 becomes 40.
        val temp = when {
            bpm <= MIN_BMP -> MIN_BMP
            bpm >= MAX_BMP -> MAX_BMP
            else -> bpm
        }
        setBpmSeekBar(temp)
        // Reports this.bpm, which setBpmSeekBar has just set to the clamped value.
        listener?.onBpmChanged(this.bpm)
    }

    fun getDrumPlayServiceBinder(): NewDrumPlayService.MyBinder? {
        return drumPlayServiceBinder
    }

    fun setDrumPlayServiceBinder(drumPlayServiceBinder: NewDrumPlayService.MyBinder?) {
        this.drumPlayServiceBinder = drumPlayServiceBinder
    }

    fun togglePlay() {
        // PLAYING calls release and PAUSE calls stop on the binder, and nothing happens if no
        // binder is set; STOP asks the listener to start.
        when (status) {
            DrumStatus.PLAYING -> {//正在播放
                drumPlayServiceBinder?.release()
            }
            DrumStatus.PAUSE -> {
                drumPlayServiceBinder?.stop()
            }
            DrumStatus.STOP -> {
                listener?.start()
            }
        }
    }


    fun updateProgress(i: Int) {
        viewBinding.seekProgressView.updateProgress(i)
    }

    fun updateProgressLabel(i: Int) {
        viewBinding.seekProgressView.updateProgressLabel(i)
    }

    fun resetSeekProgress() {
        viewBinding.seekProgressView.resetProgress()
    }

    /**
     * Neither clamps the value nor notifies the listener; callers that need a callback send it
     * themselves.
     */
    fun setBpmSeekBar(bpm: Int) {
        this.bpm = bpm
        viewBinding.seekProgressView.setBpm(bpm)
    }

    fun setINewerDrumControllerView(iNewerDrumControllerView: DrumControllerListener) {
        this.listener = iNewerDrumControllerView
    }
}
