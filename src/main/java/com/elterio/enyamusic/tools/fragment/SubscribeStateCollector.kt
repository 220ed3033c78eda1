/*
 * invokeSuspend collects the state flow into a new StateEmitter, suspending until it ends or is
 * cancelled.
 */
package com.elterio.enyamusic.tools.fragment

/**
 * 收集视图模型状态流的协程，交给 StateEmitter 处理。
 */
class SubscribeStateCollector(private val fragment: MetronomeFragment) {
    suspend fun invokeSuspend() {
        fragment.viewModel.stateFlow().collect(StateEmitter(fragment))
    }
}
