/*
 * Copies each emitted tempo into the metronome controls: the label, the edit field, the range
 * name, the seek bar, and the enabled state of the plus and minus buttons.
 */
package com.elterio.enyamusic.tools.metronome

import com.elterio.enyamusic.tools.model.BpmRangeData
import kotlinx.coroutines.flow.FlowCollector

class BpmCollector(
    private val controller: MetronomeControllerView
): FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        updateBpm(value)
    }

    private fun updateBpm(it: Int) {
        val viewBinding = controller.peekViewBinding()
        viewBinding.tvBpm.text = "$it"
        viewBinding.bpmEt.setText("$it")
        // getRangeName must give a non-null range for every emitted tempo, or this line throws.
        viewBinding.tvBpmRange.text = BpmRangeData.getRangeName(it)!!.name
        // Both buttons are enabled again first, so a tempo that moves away from a limit brings
        // back the button that was disabled there.
        viewBinding.addMetroBtn.isEnabled = true
        viewBinding.minusMetroBtn.isEnabled = true
        if (it <= controller.peekMinBpm()) {
            viewBinding.minusMetroBtn.isEnabled = false
        }
        if (it >= controller.peekMaxBpm()) {
            viewBinding.addMetroBtn.isEnabled = false
        }
        viewBinding.metroBpmSeekBar.progress = it
    }
}
