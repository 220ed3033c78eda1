/*
 * Unwraps tuner events and calls CyvoTecUtils.showVipTipsIfNeeded for a VipTips prompt; all other
 * events are ignored.
 */
package com.elterio.cyvotec.activity

import app.common.CyvoTecUtils
import app.metronome.vm.MutableEvent
import com.elterio.enyamusic.tools.vm.TunerEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Being an object, it keeps no activity reference, and one instance serves every collection.
 */
object TunerStateCollector: FlowCollector<MutableEvent<*>> {
    override suspend fun emit(value: MutableEvent<*>) {
        if (value is MutableEvent.EventValue<*>) {
            when (value.value) {
                is TunerEvent.Prompt.VipTips -> {
                    CyvoTecUtils.showVipTipsIfNeeded()
                }
            }
        }
    }
}
