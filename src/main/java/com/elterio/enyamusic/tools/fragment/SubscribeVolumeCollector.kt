/*
 * invokeSuspend collects the volume flow into a new VolumeEmitter, suspending until the flow ends
 * or is cancelled.
 */
package com.elterio.enyamusic.tools.fragment

/**
 * 订阅音量变化并交给 VolumeEmitter 处理的协程。
 */
class SubscribeVolumeCollector(private val fragment: MetronomeFragment) {
    suspend fun invokeSuspend() {
        fragment.viewModel.volumeFlow().collect(VolumeEmitter(fragment))
    }
}
