/*
 * Passes each value from the view model's volume flow to updateVolume on the bound metronome
 * service, if one is set.
 */
package com.elterio.enyamusic.tools.fragment

import kotlinx.coroutines.flow.FlowCollector

/**
 * 流收集器，用于收集来自 'volumeFlow' 的发射值并更新MetronomeService中的音量。
 */
class VolumeEmitter(private val fragment: MetronomeFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.let {
            // The float divisor turns 50 into 0.5f; integer division would give 0 for any value
            // from 0 to 99.
            it.metronomeServiceBinder?.let { metronomeServiceBinder ->
                metronomeServiceBinder.updateVolume(value / 100f)
            }
        }
    }
}
