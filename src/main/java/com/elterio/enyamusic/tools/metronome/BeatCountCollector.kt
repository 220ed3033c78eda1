/*
 * Each beat count the flow emits is shown, in its string form, in the tvBeatCount label of the
 * controller's view binding.
 */
package com.elterio.enyamusic.tools.metronome

import com.elterio.enyamusic.tools.model.BeatCountData
import kotlinx.coroutines.flow.FlowCollector

class BeatCountCollector(
    private val controller: MetronomeControllerView
): FlowCollector<BeatCountData> {
    override suspend fun emit(value: BeatCountData) {
        updateBeatCount(value)
    }

    private fun updateBeatCount(value: BeatCountData) {
        // The text comes from the value's toString.
        controller.peekViewBinding().tvBeatCount.text = "$value"
    }
}
