/*
 * Tempo picker that combines an arc dial, an editable number and a tap button, all feeding setBpm,
 * which moves the dial and rewrites both text views so the three inputs stay in step. User drags,
 * tap sequences and committed edits also report the new tempo through the registered
 * IDrumSeekCallBack, while setBpm itself reports nothing, so calls from code stay silent. Tap
 * timing keeps preTapTime and the diffs list, which a delayed reset runnable clears. Typed edits
 * are committed either by the editor action or when a layout pass finds the soft keyboard has
 * closed.
 */
package com.elterio.enyamusic.tools.drum

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DensityUtils
import app.util.MediaUtils
import app.util2.AppUtils2
import app.util2.Logger
import app.util2.NumberUtils
import com.elterio.enyamusic.common.activity.BaseBindingActivity
import com.elterio.enyamusic.common.widget.ArcSeekBar
import com.elterio.enyamusic.tools.R
import app.ui.binding2.DrumSeekViewBinding
import kotlin.math.roundToInt

class NewDrumSeekView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface IDrumSeekCallBack {
        fun onBpmChanged(progress: Int)
    }

    private var viewBinding: DrumSeekViewBinding =
        DrumSeekViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var iDrumSeekCallBack: IDrumSeekCallBack? = null

    // min/max bmp
    private val MIN_BMP = 40
    private val MAX_BMP = 240

    private var mCurBpm = MIN_BMP
    /**
     * Last dial value from a user drag; a drag event that repeats it is ignored, so each position
     * gives one tick and one callback.
     */
    private var preProgress = 0f
    /**
     * Time in ms of the previous tap; 0 means no tap sequence is running, so the next tap only
     * starts the timing.
     */
    private var preTapTime: Long = 0


    init {
        // The dial spans the same 40..240 as tapped and typed tempos.
        viewBinding.seek.min = MIN_BMP
        viewBinding.seek.max = MAX_BMP
        // single-click guarded: ignored while a repeated click is detected
        viewBinding.tvBpm.setOnClickListener {
            if (!AppUtils2.isDoubleClick()) {
                viewBinding.bpmEt.visibility = View.VISIBLE
                // Puts the cursor after the current digits so that typing appends to them.
                if (viewBinding.bpmEt.text != null) viewBinding.bpmEt.setSelection(
                    viewBinding.bpmEt.text.toString().length
                )
                if (context is BaseBindingActivity<*>) {
                    (context as BaseBindingActivity<*>).showSoftKeyboard(viewBinding.bpmEt)
                }
            }
        }

        // Runs on every layout pass of the tree, which is how a keyboard dismissed without the
        // editor action is noticed.
        viewBinding.bpmEt.viewTreeObserver.addOnGlobalLayoutListener {
            checkKeyboardVisibility(context)
        }

        viewBinding.bpmEt.setOnEditorActionListener { v, actionId, event ->
            hideKeyBorad()
            commitEditedBpm()
            true
        }

        viewBinding.seek.setOnChangeListener(object : ArcSeekBar.OnChangeListener {
            override fun onStartTracking() {
            }

            override fun onStopTracking() {
            }

            override fun onTouchUp(view: ArcSeekBar?, fromUser: Boolean) {
            }

            override fun onProgressChanged(
                view: ArcSeekBar?, progress: Float, max: Float, fromUser: Boolean
            ) {
                // The fromUser check keeps the dial movement made by setBpm from being reported
                // back to the callback.
                if (fromUser && preProgress != progress) {
                    preProgress = progress
                    iDrumSeekCallBack?.onBpmChanged(progress.toInt())
                    MediaUtils.playMetronomeTick(viewBinding.seek)
                    setBpm(progress.toInt())
                }
            }
        })

        viewBinding.ivTap.setOnClickListener {
            onTapClick(it)
        }
    }

    fun setMax(max: Int) {
        viewBinding.seek.max = max
    }

    fun setMin(min: Int) {
        viewBinding.seek.min = min
    }

    fun setSeekProgressWidth(widthDp: Int) {
        viewBinding.seek.strokeWidth = widthDp
    }

    fun setBpm(bpm: Int) {
        mCurBpm = bpm
        viewBinding.seek.progress = bpm
        viewBinding.bpmEt.setText(bpm.toString())
        viewBinding.tvBpm.text = bpm.toString()
    }

    fun hideTap() {
        viewBinding.ivTap.visibility = View.GONE
    }

    fun setBpmTextSize(dpSize: Float) {
        viewBinding.tvBpm.textSize = dpSize
        viewBinding.bpmEt.textSize = dpSize
    }

    fun setBpmLabelTextSize(dpSize: Float) {
        viewBinding.tvBpmLabel.textSize = dpSize
    }

    fun setCenterViewMarginTop(dpMargin: Float) {
        val layoutParams = viewBinding.centerView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = DensityUtils.dpToPx(dpMargin)
        viewBinding.centerView.layoutParams = layoutParams
    }

    fun setDrumSeekCallBack(iDrumSeekCallBack: IDrumSeekCallBack) {
        this.iDrumSeekCallBack = iDrumSeekCallBack
    }

    /**
     * Lazy, so diffs, declared below, already exists when this is first used; the same instance is
     * posted and removed, and after 3 s with no tap it ends the sequence and restores the idle
     * color.
     */
    private val resetTapUIRunnable by lazy {
        Runnable {
            preTapTime = 0
            diffs.clear()
            viewBinding.tvTap.setTextColor(context.resources.getColor(R.color.newer_tap_color))
        }
    }


    /**
     * Intervals in ms between consecutive taps, oldest first, at most six.
     */
    private val diffs = ArrayList<Long>()

    // key board visibility check
    var keyboardVisible = false
    val keyboardCheckRect = Rect()

    private fun checkKeyboardVisibility(context: Context) {
        if (context is Activity) {
            try {
                context.window.decorView.getWindowVisibleDisplayFrame(keyboardCheckRect)
                val screenHeight = context.window.decorView.rootView.height
                val keypadHeight = screenHeight - keyboardCheckRect.bottom
                // The keyboard counts as shown when the hidden strip is over a third of the root
                // height, e.g. root 2400 px and visible bottom 1400 gives 1000 > 800.
                if (keypadHeight > screenHeight / 3) {
                    if (!keyboardVisible) {
                        keyboardVisible = true
                    }
                } else {
                    // Only the shown-to-hidden change commits, and only while the editor is
                    // visible, so ordinary layout passes do nothing.
                    if (keyboardVisible) {
                        keyboardVisible = false
                        if (viewBinding.bpmEt.visibility == View.VISIBLE) commitEditedBpm()
                    }
                }
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }


    fun hideKeyBorad() {
        val activity = context
        if (activity is BaseBindingActivity<*>) {
            activity.hideSoftKeyboard()
        }
    }


    private fun onTapClick(view: View) {
        viewBinding.tvTap.setTextColor(context.resources.getColor(R.color.newer_taping_color))
        val tapTime = System.currentTimeMillis()
        // The first tap of a sequence only records its time.
        if (preTapTime != 0L) {
            // Keeps a sliding window of the last six intervals.
            if (diffs.size == 6) {
                diffs.removeAt(0)
            }
            diffs.add(tapTime - preTapTime)
            // The pending reset is cancelled here and posted again below, so the sequence stays
            // open for 3 s after the latest tap.
            removeCallbacks(resetTapUIRunnable)
            var totalDiff: Long = 0
            for (diff in diffs) {
                totalDiff += diff
            }
            // Long division runs before the conversion and drops the fraction: intervals 500 and
            // 501 sum to 1001, giving 500 ms and 60000 / 500 = 120 bpm.
            val avgDiff = (totalDiff / diffs.size).toFloat()
            var bpm = (60000.0f / avgDiff).roundToInt()
            if (bpm <= MIN_BMP) bpm = MIN_BMP
            if (bpm >= MAX_BMP) bpm = MAX_BMP
            setBpm(bpm)
            iDrumSeekCallBack?.onBpmChanged(bpm)
        }
        preTapTime = tapTime
        postDelayed(resetTapUIRunnable, 3000)
    }

    private fun commitEditedBpm() {
        // The editor is hidden first, so checkKeyboardVisibility, which commits only while it is
        // visible, does not commit a second time when the keyboard then closes.
        viewBinding.bpmEt.visibility = View.INVISIBLE
        var newBmp = NumberUtils.parseInt(viewBinding.bpmEt.text.toString())
        // Out-of-range input is clamped, e.g. 300 becomes 240 and 12 becomes 40.
        if (newBmp < MIN_BMP) newBmp = MIN_BMP
        if (newBmp > MAX_BMP) newBmp = MAX_BMP
        setBpm(newBmp)
        iDrumSeekCallBack?.onBpmChanged(newBmp)
    }

    /**
     * Applies the same bounds as the tap path, then sets and reports the tempo.
     */
    private fun setAfterAddOrMinusBpm(bpm: Int) {
        var newBpm = bpm
        if (newBpm <= MIN_BMP) newBpm = MIN_BMP
        if (newBpm >= MAX_BMP) newBpm = MAX_BMP
        setBpm(newBpm)
        iDrumSeekCallBack?.onBpmChanged(newBpm)
    }

    /**
     * Removes a pending tap reset so it cannot run later; preTapTime and diffs are left as they
     * are.
     */
    fun clear() {
        removeCallbacks(resetTapUIRunnable)
    }

}
