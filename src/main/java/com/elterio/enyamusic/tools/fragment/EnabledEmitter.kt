/*
 * Passes each value from the view model's enabled flow to startBeat on the fragment's bound
 * metronome service.
 */
package com.elterio.enyamusic.tools.fragment

import kotlinx.coroutines.flow.FlowCollector

/**
 * 流收集器，用于收集来自 'enabledFlow' 的发射值并控制MetronomeService中的打拍。
 */
class EnabledEmitter(private val fragment: MetronomeFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.let {
            // While no binder is set, the value is skipped, not kept for later.
            it.metronomeServiceBinder?.let { metronomeServiceBinder ->
                metronomeServiceBinder.startBeat(value)
            }
        }
    }
}
