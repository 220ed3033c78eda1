/*
 * Rebuilds the bottom panel for each tuner type. A null or unsupported type hides the panel. Any
 * other type shows the panel with freshly built tone buttons and reapplies the current mode.
 */
package com.elterio.enyamusic.tools.tuner

import android.view.View
import com.elterio.enyamusic.tools.model.TunerTypeData
import kotlinx.coroutines.flow.FlowCollector

internal class TunerTypeHandler(private val layout: BaseAccTunerBottomLayout) :
    FlowCollector<TunerTypeData?> {
    private suspend fun applyTunerType(data: TunerTypeData?) {
        if (data == null || data.type !in layout.supportedTunerTypes) {
            layout.visibility = View.GONE
        } else {
            // The old buttons are discarded below, so no stale button may stay current.
            layout.currentToneBtn = null
            layout.tunerType = data.type
            // The panel must be visible before the mode emit below, or that emit would be dropped.
            layout.visibility = View.VISIBLE
            layout.tunerToneBtns.clear()
            layout.initToneBtns(data)
            // TunerModeHandler skips a hidden panel, so the panel now shown takes the current mode
            layout.viewModel?.let { TunerModeHandler(layout).emit(it.currentMode) }
        }
    }

    override suspend fun emit(value: TunerTypeData?) = applyTunerType(value)

}
