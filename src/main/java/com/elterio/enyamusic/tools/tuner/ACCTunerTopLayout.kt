/*
 * Shows a tuner reading: a cent cursor slides along a scale, a label shows the target note's name,
 * octave and frequency, and a line's height tracks progress. Its updates come from three flows of
 * the TunerVm passed to setViewModel. A null note resets the display, and any tuner-mode emission
 * does the same. The collector jobs are stored in collectJobs, cancelled on detach and relaunched
 * on attach from collectVm. Lifecycle callbacks are forwarded to the background scale view.
 */
package com.elterio.enyamusic.tools.tuner

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.util2.ViewUtils
import com.elterio.enyamusic.tools.R
import app.ui.binding2.AccTunerTopBinding as AccTunerTopLayoutBinding
import com.elterio.enyamusic.tools.model.TunerStandard
import app.metronome.vm.TunerVm
import app.tuner.SimpleNote
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class ACCTunerTopLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : TunerResultView(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Inflated with attachToParent set to true, so the binding's root becomes a child of this
     * view.
     */
    private val viewBinding = AccTunerTopLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Jobs launched by startCollecting; an empty list is how onAttachedToWindow tells that nothing
     * is collecting.
     */
    private val collectJobs = mutableListOf<Job>()

    /**
     * Last view model given to setViewModel, kept so collectors can be relaunched after a detach
     * and reattach.
     */
    private var collectVm: TunerVm? = null

    companion object {
        /**
         * Bounds on the absolute cent offset used by getCentResultStyle; a reading within 10 cents
         * counts as OK.
         */
        const val IN_TUNE_CENTS: Int = 10

        const val MIDDLE_CENTS: Int = 25

        const val NORMAL_CENTS: Int = 50

        const val IN_TUNE_CENT_COUNT = 6
    }

    init {
        // Hidden until setupCentLayout has placed it, so the cursor is not drawn at an unmeasured
        // position.
        viewBinding.llCentContent.setVisibility(View.INVISIBLE)
        // Posting defers setup until after layout, when llCentContent's top and width are known.
        viewBinding.tunerTopBgView.post { setupCentLayout(viewBinding, context, this) }
    }

    /**
     * Any value within IN_TUNE_CENTS is OK, and beyond that the sign alone decides LOW or HIGH in
     * all three bands. For example, -30 gives LOW, 10 gives OK and 120 gives HIGH. NONE is never
     * returned.
     */
    private fun getCentResultStyle(note: SimpleNote): NoteResultEnum {
        var centResultStyle = NoteResultEnum.NONE
        val cent = abs(note.cent)
        centResultStyle = if (cent <= IN_TUNE_CENTS) {
            NoteResultEnum.OK
        } else if (cent <= MIDDLE_CENTS) {
            if (note.cent < 0) {
                NoteResultEnum.LOW
            } else {
                NoteResultEnum.HIGH
            }
        } else if (cent <= NORMAL_CENTS) {
            if (note.cent < 0) {
                NoteResultEnum.LOW
            } else {
                NoteResultEnum.HIGH
            }
        } else {
            if (note.cent < 0) {
                NoteResultEnum.LOW
            } else {
                NoteResultEnum.HIGH
            }
        }
        return centResultStyle
    }

    private fun initLocationPoint() {
        val cent = 0
        viewBinding.run {
            ivCentNum.setText("")
            // Centers the cursor container on the zero-cent point; for example, getCentX(0) = 300
            // and width 60 give x = 270.
            val nowX = tunerTopBgView.getCentX(cent) - llCentContent.width / 2.0F
            llCentContent.x = nowX

            ivCentNum.visibility = View.VISIBLE
            ivCursorOk.visibility = View.GONE
        }
    }

    private fun setupCentLayout(mViewBinding: AccTunerTopLayoutBinding, context: Context, v: ACCTunerTopLayout) {
        mViewBinding.run {
            // The scale's cent line is placed 40dp below the top of the cursor container.
            tunerTopBgView.setCentY(ViewUtils.dpToPxInt(context, 40.0f) + llCentContent.top)
            llCentContent.visibility = View.VISIBLE
            v.initLocationPoint()
        }
    }

    private fun move(nowX: Float) {
        // Animates only the x property to the target over 100 ms, so the cursor glides between
        // readings.
        val distributer = ObjectAnimator.ofFloat(viewBinding.llCentContent, "x", nowX)
        distributer.duration = 100
        distributer.start()
    }

    /**
     * Returns the display to its idle state: labels hidden, default cursor, cursor animated back
     * to zero, scale history cleared and the OK line collapsed.
     */
    private fun resetLocationPoint() {
        viewBinding.run {
            ivCentNum.text = ""
            tvTunerLow.visibility = View.INVISIBLE
            tvTunerHigh.visibility = View.INVISIBLE
            tvTunerOk.visibility = View.INVISIBLE
            llTarget.visibility = View.INVISIBLE
            ivCentNum.visibility = View.VISIBLE

            ivCentNum.setBackgroundResource(R.drawable.tuner_cursor_default)

            val nowX = tunerTopBgView.getCentX(0) - llCentContent.width / 2.0f
            move(nowX)
            tunerTopBgView.reset()
            ivCursorOk.visibility = View.GONE
            setOkLineStatus(0)
        }

    }

    private fun showLocationPoint(cent: Int, noteResultEnum: NoteResultEnum, progress: Int) {
        viewBinding.run {
            ivCentNum.visibility = View.VISIBLE
            ivCursorOk.visibility = View.GONE
            tvTunerHigh.visibility = View.INVISIBLE
            tvTunerLow.visibility = View.INVISIBLE
            // Clamp to ±999 before dividing by ten for display
            val centStr: String = if (cent > 0) {
                // Integer division truncates toward zero: 1234 becomes 999/10 = 99, shown as
                // "+99"; -57 shows "-5"; and 5 shows "+0".
                val bigcent = (if (abs(cent) > 999) 999 else cent) / 10
                "+$bigcent"
            } else if (cent < 0) {
                val bigcent = (if (abs(cent) > 999) -999 else cent) / 10
                "$bigcent"
            } else {
                "0"
            }
            ivCentNum.text = centStr
            // OK hides the number in favour of ivCursorOk and tvTunerOk. LOW makes tvTunerHigh
            // visible, and HIGH makes tvTunerLow visible. Only NONE reaches the else branch.
            when (noteResultEnum) {
                NoteResultEnum.OK -> {
                    ivCentNum.setBackgroundResource(R.drawable.tuner_cursor_ok_bg)
                    ivCentNum.setTextColor(context.resources.getColor(R.color.tuner_ok_color))
                    ivCursorOk.visibility = View.VISIBLE
                    ivCentNum.visibility = View.GONE
                    tvTunerHigh.visibility = View.INVISIBLE
                    tvTunerLow.visibility = View.INVISIBLE
                    tvTunerOk.visibility = View.VISIBLE
                }
                NoteResultEnum.LOW -> {
                    ivCentNum.setBackgroundResource(R.drawable.tuner_cursor_low)
                    ivCentNum.setTextColor(context.resources.getColor(R.color.tuner_lower_color))
                    tvTunerHigh.visibility = View.VISIBLE
                    tvTunerLow.visibility = View.INVISIBLE
                    tvTunerOk.visibility = View.INVISIBLE
                }
                NoteResultEnum.HIGH -> {
                    ivCentNum.setBackgroundResource(R.drawable.tuner_cursor_high)
                    ivCentNum.setTextColor(context.resources.getColor(R.color.tuner_higher_color))
                    tvTunerHigh.visibility = View.INVISIBLE
                    tvTunerLow.visibility = View.VISIBLE
                    tvTunerOk.visibility = View.INVISIBLE
                }
                else -> {
                    ivCentNum.setBackgroundResource(R.drawable.tuner_cursor_default)
                }
            }

            // Position uses the raw cent value, not the clamped display value.
            val nowX = tunerTopBgView.getCentX(cent) - llCentContent.width / 2.0f
            move(nowX)

            // Records the reading and its style on the background scale view.
            tunerTopBgView.addCent(cent, noteResultEnum)
        }

    }

    private fun showTargetNote(note: SimpleNote) {
        viewBinding.run {
            llTarget.visibility = View.VISIBLE
            // The drop-half ukulele tuning shows B as Cb
            tvTarget.text = if (viewModel?.tunerTypeFlow?.value?.type == TunerStandard.UKULELE_DROP_HALF
                && note.name == "B") "Cb" else note.name

            // An octave of 0 leaves the octave text blank.
            if (note.octave != 0) {
                tvTargetOct.text = note.octave.toString()
            } else {
                tvTargetOct.text = ""
            }
            // Text is a dash, the frequency, then "Hz".
            tvTargetHz.text = "-${note.hz}Hz"
        }
    }

    /**
     * Progress 0 hides the line and sets its height to 0. Otherwise the height is progress × 148 /
     * 100 dp, so 100 gives 148dp and 50 gives 74dp.
     */
    private fun setOkLineStatus(progress:Int) {
        viewBinding.run {
            if (progress == 0) {
                okLine.visibility = View.GONE
                val layoutParams = okLine.layoutParams
                layoutParams.height = 0
                // Reassigning layoutParams is what makes the new height take effect.
                okLine.layoutParams = layoutParams
            } else {
                okLine.visibility = View.VISIBLE
                val layoutParams = okLine.layoutParams
                layoutParams.height = ViewUtils.dpToPxInt(context, progress * 148f / 100)
                okLine.layoutParams = layoutParams
            }
        }
    }

    /**
     * These callbacks run only if this view is added as an observer of a lifecycle.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewBinding.tunerTopBgView.onRestart()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        viewBinding.tunerTopBgView.onDestroy()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        viewBinding.tunerTopBgView.onStop()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val vm = collectVm
        // Relaunches collectors after a reattach, but only if none are running and a view model
        // has been set.
        if (collectJobs.isEmpty() && vm != null) startCollecting(vm)
    }

    override fun onDetachedFromWindow() {
        // Jobs run in the view model's scope, so they must be cancelled here or they would keep
        // updating a detached view.
        collectJobs.forEach { it.cancel() }
        collectJobs.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Each call replaces any running collectors with ones for the new view model.
     */
    override fun setViewModel(tunerVm: TunerVm) {
        super.setViewModel(tunerVm)
        startCollecting(tunerVm)
    }

    private fun startCollecting(tunerVm: TunerVm) {
        // These collectors live in the view model's scope, not the view's; earlier ones are
        // cancelled here and when the view detaches, and they start again on attach.
        collectJobs.forEach { it.cancel() }
        collectJobs.clear()
        collectVm = tunerVm
        // viewModelScope dispatches on the main thread, so the view updates below run there.
        collectJobs += tunerVm.viewModelScope.launch {
            tunerVm.isUkuleleFlow.collect { isUke ->
                viewBinding.ivTunerBgLeft.setImageResource(if (isUke) R.drawable.tuner_bg_left_4_uk else R.drawable.tuner_bg_left_4_guitar)
                viewBinding.ivTunerBgTop.setImageResource(if (isUke) R.drawable.tuner_bg_top_4_uk else R.drawable.tuner_bg_top_4_guitar)
                viewBinding.ivTunerBgRight.setImageResource(if (isUke) R.drawable.tuner_bg_right_4_uk else R.drawable.tuner_bg_right_4_guitar)
                viewBinding.ivTunerBgBottom.setImageResource(if (isUke) R.drawable.tuner_bg_bottom_4_uk else R.drawable.tuner_bg_bottom_4_guitar)
            }
        }
        collectJobs += tunerVm.viewModelScope.launch {
            tunerVm.noteUiFlow.collect {
                // A null note means there is no current reading, so the cursor returns to the idle
                // state.
                if (null != it) {
                    val centResultStyle = getCentResultStyle(it.note)
                    showLocationPoint(it.note.cent, centResultStyle, it.progress)
                    showTargetNote(it.note)
                    // Applied after showLocationPoint so the OK line reflects the same reading
                    // just drawn.
                    setOkLineStatus(it.progress)
                } else {
                    resetLocationPoint()
                }
            }
        }
        collectJobs += tunerVm.viewModelScope.launch {
            // Every emission resets the display, whatever the mode's value.
            tunerVm.tunerModeFlow.collect {
                resetLocationPoint()
            }
        }
    }
}
