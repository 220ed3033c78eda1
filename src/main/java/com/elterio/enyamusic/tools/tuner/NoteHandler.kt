/*
 * Turns each note reading into tuning feedback on the bottom panel, and only while the panel is
 * visible. In auto mode it picks the tone button for the note's octave. It marks the current
 * button in tune, plays mode-dependent sounds and builds a hint string. A null reading means no
 * note was heard.
 */
package com.elterio.enyamusic.tools.tuner

import android.view.View
import app.audio.NewerTunerSoundTipUtil
import app.audio.TunerSoundPoolUtils
import app.tuner.SimpleNoteUi
import app.metronome.vm.TunerVm.Companion.IN_TUNE_CENTS
import app.metronome.vm.getValueBlockedOrNull
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.event.TunerMode
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

internal class NoteHandler(private val layout: BaseAccTunerBottomLayout) :
    FlowCollector<SimpleNoteUi?> {
    private suspend fun applyNoteUi(note: SimpleNoteUi?) {
        if (layout.visibility == View.VISIBLE) {

            var noteTips: String?
            if (note != null) {
                if (layout.tunerMode == TunerMode.AUTO_MODE) {
                    // The buttons are keyed by octave, so a missing key leaves no current button,
                    // and the safe call below does nothing.
                    layout.currentToneBtn = layout.tunerToneBtns.get(note.note.octave)
                }
                layout.currentToneBtn?.setOk(note.progress >= 100)
                if (layout.tunerMode == TunerMode.NEWER_MODE) {
                    // This needs progress exactly 100 while the ok sound is still unplayed,
                    // whereas the in-tune mark above accepts any progress of 100 or more.
                    if (note.progress == 100 && note.isOkPlayed == false) {
                        NewerTunerSoundTipUtil.playPleaseOkSound()
                        // Two seconds after the ok prompt, the layout is told the tone is tuned.
                        layout.postDelayed({
                                               layout.onToneTuned()
                        }, 2000)
                    } else {
                        // A cent value above IN_TUNE_CENTS gives 1, one below minus IN_TUNE_CENTS
                        // gives -1, and anything inside that band gives 0.
                        val direction = if (note.note.cent > IN_TUNE_CENTS) 1 else if (note.note.cent < -IN_TUNE_CENTS) -1 else 0
                        NewerTunerSoundTipUtil.playPleaseTipsSound(direction)
                    }
                } else {
                    if (note.progress == 100 && note.isOkPlayed == false) {
                        TunerSoundPoolUtils.instance?.playOkSound()
                    }
                }
                // A sharp note gives a loosen hint with the note name, a flat note gives a tighten
                // hint, and a note within the band reads as calibrated.
                noteTips =
                    if (note.note.cent > IN_TUNE_CENTS) layout.resources.getString(R.string.tuner_tuning_high_please) + note.note.name + layout.resources.getString(R.string.tuner_tuning_adjusting_looseness) else if (note.note.cent < -IN_TUNE_CENTS) layout.resources.getString(R.string.tuner_tuning_low_please) + note.note.name + layout.resources.getString(R.string.tuner_tuning_tighten) else if (abs(
                            note.note.cent
                        ) <= IN_TUNE_CENTS) layout.resources.getString(R.string.tuner_tuning_calibrated) else layout.resources.getString(
                        R.string.tuner_please_stir_chord
                    )
            } else {
                if (layout.tunerMode == TunerMode.AUTO_MODE) {
                    layout.currentToneBtn = null
                }
                noteTips = layout.resources.getString(R.string.tuner_please_stir_chord)
            }
            // The hint is only written when the view model reports exactly true; false or null
            // keeps the previous hint.
            if (layout.activityVm?.tunerActive()?.getValueBlockedOrNull() == true) {
                layout.noteTips = noteTips
            }
        }
    }

    override suspend fun emit(value: SimpleNoteUi?) = applyNoteUi(value)

}
