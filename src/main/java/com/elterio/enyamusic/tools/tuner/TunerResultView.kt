package com.elterio.enyamusic.tools.tuner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.metronome.vm.TunerViewModel
import app.metronome.vm.TunerVm

/**
 * A part of the tuner screen that shows the tuner's state (TunerFragment hands it both view models).
 */
abstract class TunerResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var viewModel: TunerVm? = null
        private set
    var activityVm: TunerViewModel? = null
        private set

    open fun setViewModel(tunerVm: TunerVm) {
        viewModel = tunerVm
    }

    open fun setActivityVm(activityVm: TunerViewModel) {
        this.activityVm = activityVm
    }
}
