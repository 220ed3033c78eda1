/*
 * Passes each emitted rhythm list to the controller's rhythm view.
 */
package com.elterio.enyamusic.tools.metronome

import com.elterio.enyamusic.tools.model.RhythmData
import kotlinx.coroutines.flow.FlowCollector

class RhythmCollector(
    private val controller: MetronomeControllerView
) : FlowCollector<ArrayList<RhythmData>> {

    override suspend fun emit(value: ArrayList<RhythmData>) {
        updateRhythms(value)
    }

    private fun updateRhythms(value: ArrayList<RhythmData>) {
        // If the controller has no rhythm view, nothing is assigned.
        controller.peekChangeRhythmView()?.rhythmDatas = value
    }
}
