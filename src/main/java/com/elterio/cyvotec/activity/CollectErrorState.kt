/*
 * Suspends while collecting the tuner view model's errorFlow, passing each event to
 * ErrorCollector.
 */
package com.elterio.cyvotec.activity

suspend fun collectErrorState(activity: MyTunerActivity) {
    activity.tunerVm.errorFlow.collect(ErrorCollector(activity))
}
