/*
 * Shows or hides the bottom panel from a boolean flow. When the panel ends up visible, it selects
 * the first visible type and publishes the whole visible type list.
 */
package com.elterio.enyamusic.tools.tuner

import android.view.View
import app.metronome.vm.TunerVm
import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityHandler(
    private val layout: BaseAccTunerBottomLayout,
    private val vm: TunerVm
) : FlowCollector<Boolean> {
    private suspend fun applyVisibility(visible: Boolean) {
        layout.updateVisibility(visible)
        if (layout.visibility == View.VISIBLE) {
            // This checks the resulting visibility, not the flag; index 0 needs visibleTypeDatas
            // to be non-empty.
            vm.dispatch(TunerVm.Action.SelectType(layout.visibleTypeDatas[0]))
            vm.dispatch(TunerVm.Action.VisibleTypes(layout.visibleTypeDatas))
        }
    }

    override suspend fun emit(value: Boolean) = applyVisibility(value)

}
