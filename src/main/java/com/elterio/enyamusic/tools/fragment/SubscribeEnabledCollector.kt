/*
 * invokeSuspend collects the enabled flow into a new EnabledEmitter, suspending until the flow
 * ends or is cancelled.
 */
package com.elterio.enyamusic.tools.fragment

/**
 * 订阅打拍开关状态并交给 EnabledEmitter 处理的协程。
 */
class SubscribeEnabledCollector(private val fragment: MetronomeFragment) {
    suspend fun invokeSuspend() {
        fragment.viewModel.enabledFlow().collect(EnabledEmitter(fragment))
    }
}
