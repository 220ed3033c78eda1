package com.elterio.cyvotec.activity

import app.util.PermissionHelper
import com.elterio.enyamusic.tools.vm.TunerEvent
import com.elterio.enyamusic.tools.vm.UiState
import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector(private val activity: MyTunerActivity): FlowCollector<UiState<*>> {
    override suspend fun emit(value: UiState<*>) {
        // Only a PermissionRequired event is handled. Other states and events are dropped without
        // effect.
        when (value) {
            is UiState.EventValue<*> -> {
                when (value.value) {
                    is TunerEvent.Prompt.PermissionRequired -> {
                        // Runs on every PermissionRequired event; nothing here suppresses repeated
                        // requests.
                        PermissionHelper.requestAudioPermission(activity, 3001, false)
                    }
                }
            }
        }
    }
}
