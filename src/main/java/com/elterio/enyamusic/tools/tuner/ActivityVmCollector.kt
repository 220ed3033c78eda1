package com.elterio.enyamusic.tools.tuner

import app.metronome.vm.TunerViewModel
import com.elterio.enyamusic.tools.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Without the microphone the panel's tips ask for it (a tap requests it); with it, they ask for a string.
 */
internal class ActivityVmCollector(
    private val layout: BaseAccTunerBottomLayout,
    private val vm: TunerViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            layout.noteTips = layout.resources.getString(R.string.tuner_please_stir_chord)
            layout.tipsViewClick(null)
        } else {
            layout.noteTips = layout.resources.getString(com.elterio.enyamusic.common.R.string.permission_micro_title)
            layout.tipsViewClick { vm.requestPermission() }
        }
    }
}
