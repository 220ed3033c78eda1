/*
 * Shows itself only while the tuning is EQUAL_TEMP or UKULELE_EQUAL_TEMP, and renders each
 * noteUiFlow value as a note, a sharp sign, a frequency and a tip. Both collectors run under one
 * Job that is a child of the view model scope's job. Cancelling that Job stops both without
 * touching the scope, and cancelling the scope stops them too. Detaching cancels the Job, and
 * attaching again restarts collection.
 */
package com.elterio.enyamusic.tools.tuner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.viewModelScope
import app.metronome.vm.TunerVm
import app.ui.binding2.AccTunerEqualBottomLayoutBinding
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.model.TunerStandard
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs

/** The chromatic tuner: the nearest note (sharp shown apart), its frequency and a tip. */
class ACCTunerEqualBottomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TunerResultView(context, attrs, defStyleAttr) {

    private val binding = AccTunerEqualBottomLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var collectJob: Job? = null

    override fun setViewModel(tunerVm: TunerVm) {
        super.setViewModel(tunerVm)
        // The collectors run under one job from here until this view is detached, and again once
        // it is attached.
        collectJob?.cancel()
        val job = Job(tunerVm.viewModelScope.coroutineContext[Job]).also { collectJob = it }
        tunerVm.viewModelScope.launch(job) {
            tunerVm.tunerTypeFlow.collect {
                visibility = if (it?.type == TunerStandard.EQUAL_TEMP || it?.type == TunerStandard.UKULELE_EQUAL_TEMP) View.VISIBLE else View.GONE
            }
        }
        tunerVm.viewModelScope.launch(job) {
            tunerVm.noteUiFlow.collect { ui ->
                val note = ui?.note
                // "C#" shows as "C" with the sharp sign visible; a null note shows "-".
                binding.tvNote.text = note?.name?.removeSuffix("#") ?: "-"
                // INVISIBLE rather than GONE keeps the sharp's space in the layout.
                binding.tvSharp.visibility = if (note?.name?.endsWith("#") == true) View.VISIBLE else View.INVISIBLE
                binding.tvPin.text = note?.let { "${it.hz}Hz" } ?: ""
                binding.tvTips.text = resources.getString(
                    when {
                        note == null -> R.string.tuner_please_stir_chord
                        // Within ±IN_TUNE_CENTS the note counts as in tune. Beyond that, positive
                        // cents pick the too-high tip and negative cents the too-low one.
                        abs(note.cent) <= TunerVm.IN_TUNE_CENTS -> R.string.tuner_tuning_calibrated
                        note.cent > 0 -> R.string.tuner_tuning_high_please
                        else -> R.string.tuner_tuning_low_please
                    }
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only when no job is running, using the view model the base class holds, if
        // there is one.
        if (collectJob == null) viewModel?.let { setViewModel(it) }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super, so the collectors stop writing to this view once it is off the
        // window.
        collectJob?.cancel()
        collectJob = null
        super.onDetachedFromWindow()
    }
}
