package com.elterio.cyvotec.activity

import app.common.CyvoTecUtils
import com.elterio.enyamusic.tools.vm.TunerEvent
import com.elterio.enyamusic.tools.vm.UiState
import kotlinx.coroutines.flow.FlowCollector

object TunerStateCollector: FlowCollector<UiState<*>> {
    override suspend fun emit(value: UiState<*>) {
        // Only an EventValue carrying VipTips does anything. All other states and events are
        // ignored.
        if (value is UiState.EventValue<*>) {
            when (value.value) {
                is TunerEvent.Prompt.VipTips -> {
                    CyvoTecUtils.showVipTipsIfNeeded()
                }
            }
        }
    }
}
