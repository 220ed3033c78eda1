/*
 * Suspends while collecting the tuner view model's enabledFlow, passing each value to
 * EnabledCollector.
 */
package com.elterio.cyvotec.activity

suspend fun collectEnabledState(activity: MyTunerActivity) {
    activity.tunerVm.enabledFlow.collect(EnabledCollector(activity))
}
