/*
 * Applies a tuner mode change to the visible bottom panel. It stores the mode, clears every tone
 * button's in-tune mark, picks the current button for that mode and saves a display name. Auto
 * mode leaves the choice to NoteHandler, which follows detected octaves. Manual mode keeps any
 * existing choice. Newer mode restarts guidance at the first button.
 */
package com.elterio.enyamusic.tools.tuner

import android.view.View
import app.util2.DebugConfig
import app.audio.NewerTunerSoundTipUtil
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.event.TunerMode
import kotlinx.coroutines.flow.FlowCollector

internal class TunerModeHandler(private val layout: BaseAccTunerBottomLayout) :
    FlowCollector<TunerMode> {
    private suspend fun applyTunerMode(mode: TunerMode) {
        // While hidden, a mode change is dropped and tunerMode is not updated; TunerTypeHandler
        // applies the current mode when the panel shows.
        if (layout.visibility == View.VISIBLE) {
            layout.tunerMode = mode
            // Marks from the previous mode must not carry over into the new one.
            layout.tunerToneBtns.values.forEach { it.resetOk() }
            when (mode) {
                TunerMode.AUTO_MODE -> {
                    layout.currentToneBtn = null
                }

                TunerMode.MANUAL_MODE -> {
                    if (layout.currentToneBtn == null) {
                        // Sorting by key makes the lowest-keyed button current; indexing at 0
                        // needs at least one tone button.
                        layout.currentToneBtn = layout.tunerToneBtns.toSortedMap().values.toList()[0]
                    }
                }

                TunerMode.NEWER_MODE -> {

                    // Newer mode always restarts from the first button, even if one was already
                    // selected.
                    layout.currentToneBtn = layout.tunerToneBtns.toSortedMap().values.toList()[0]
                    NewerTunerSoundTipUtil.clean()
                    NewerTunerSoundTipUtil.playPleaseToneSound()

                }

                else -> {}
            }
            // English gives engNameStr alone; otherwise nameStr is followed by the tuner_mode
            // string.
            layout.setAndSaveModeName(
                if (DebugConfig.isEnglish()) mode.engNameStr else mode.nameStr + layout.resources.getString(
                    R.string.tuner_mode
                )
            )
        }
    }

    override suspend fun emit(value: TunerMode) = applyTunerMode(value)

}
