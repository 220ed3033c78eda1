package app.metronome.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TunerViewModel(isUkulele: Boolean) : TunerHolder() {

    /**
     * StateFlow skips equal values, so setting the same isUkulele again does not notify
     * collectors.
     */
    val isUkuleleFlow = MutableStateFlow(isUkulele)
    /**
     * Replays the last request, so a collector that subscribes late still receives it.
     */
    val permissionRequest = createSharedFlow<Boolean>()

    fun setPermissionRequest(v: Boolean) {
        viewModelScope.launch {
            permissionRequest.emit(v)
        }
    }

    fun dispatchAction(action: TunerVm.TunerAction) {
        viewModelScope.launch {
            when (action) {
                is TunerVm.TunerAction.SetUkulele -> {
                    isUkuleleFlow.emit(action.isUkulele)
                }
                TunerVm.TunerAction.Reset -> {
                    uiState.emit(MutableEvent.EventValue(TunerVm.UiState.Stopped))
                }
            }
        }
    }
}
