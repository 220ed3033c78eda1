package app.metronome.vm

import androidx.lifecycle.viewModelScope
import com.elterio.enyamusic.tools.vm.TunerEvent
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

    /** Requests of the tuner to its screen (the microphone permission). */
    private val cmdFlow = createSharedFlow<MutableEvent<*>>()

    fun setIsGranted(v: Boolean) = setPermissionRequest(v)

    fun getIsGrantedFlow() = permissionRequest

    /** The tuner listens once the microphone is granted. */
    fun tunerActive() = permissionRequest

    val enabledFlow get() = permissionRequest

    fun getIsUkuleleFlow() = isUkuleleFlow

    fun getCmdFlow() = cmdFlow

    /** The same requests as the cyvotec screen reads them. */
    val errorFlow = createSharedFlow<MutableEvent<*>>()

    fun requestPermission() {
        viewModelScope.launch {
            cmdFlow.emit(MutableEvent.EventValue(TunerVm.TunerCmd.RequestPermission))
            errorFlow.emit(MutableEvent.EventValue(TunerEvent.Prompt.PermissionRequired))
        }
    }

    /** The fragment reports its instrument here (the screen's background follows it). */
    fun dispatch(action: TunerVm.Action) {
        if (action is TunerVm.Action.ChangeInstrument) dispatchAction(TunerVm.TunerAction.SetUkulele(action.isUkulele))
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
