/*
 * Requests the audio permission with REQUEST_CODE_3001 when a TunerEvent.Prompt.PermissionRequired
 * arrives wrapped in an EventValue, and ignores every other error event.
 */
package com.elterio.cyvotec.activity

import app.util.PermissionHelper
import app.metronome.vm.MutableEvent
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.tools.vm.TunerEvent
import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector(private val activity: MyTunerActivity): FlowCollector<MutableEvent<*>> {
    override suspend fun emit(value: MutableEvent<*>) {
        // Only an EventValue has a payload to inspect; other MutableEvent kinds reach the empty
        // else branch.
        when (value) {
            is MutableEvent.EventValue<*> -> {
                // Payloads other than PermissionRequired match no branch here and are dropped.
                when (value.value) {
                    is TunerEvent.Prompt.PermissionRequired -> {
                        PermissionHelper.requestAudioPermission(activity, BizCommonConstants.REQUEST_CODE_3001, false)
                    }
                }
            }
            else -> {}
        }
    }
}
