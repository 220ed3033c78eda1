/*
 * Keeps the drum page's mode in a StateFlow and sends loading and VIP state through two replay-1
 * SharedFlows, so a late collector still receives the last event. Init chains three loads: the
 * presenter's MIDI list, then the fill list, then the style presets. Each is cached in the shared
 * AppSettingModel, and the cache is reused when a result is missing. A chain that reaches the end
 * emits Success and then a fresh VIP flag. ClearAll empties the caches so the next Init fetches
 * everything again.
 */
package com.elterio.enyamusic.tools.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.metronome.vm.MutableEvent
import app.util.UserSPUtil
import com.elterio.enyamusic.common.model.AppSettingModel
import com.elterio.enyamusic.common.model.FlowerMidiData
import com.elterio.enyamusic.common.model.NewDrumMidiData
import com.elterio.enyamusic.common.model.NewDrumStyleData
import com.evrilin.android.common.api.model.IRequestObjApi
import tools.api.MusicToolApi
import com.elterio.enyamusic.tools.presenter.NewDrumPresenter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * State of the drum page: the mode (true = advanced), the loading of the style/MIDI and fill lists
 * into AppSettingModel, and the VIP state.
 */
class NewDrumVm : ViewModel(), KoinComponent, NewDrumPresenter.INewDrumView {
    sealed class Action {
        data class SetMode(val isHigher: Boolean) : Action()
        /** Loads the style/MIDI list, then the fill list. */
        object Init : Action()
        /** The page is shown: the VIP state is read. */
        object Start : Action()
        object ChangeMode : Action()
        /** Drops the cached lists (Init loads them again). */
        object ClearAll : Action()
        object VipPaySuccess : Action()
    }

    private val higherMode = MutableStateFlow(false)
    private val uiState = MutableSharedFlow<MutableEvent<Nothing>>(replay = 1)
    private val paidState = MutableSharedFlow<Boolean>(replay = 1)
    private val presenter by lazy { NewDrumPresenter(viewModelScope, this) }

    fun higherModeFlow(): StateFlow<Boolean> = higherMode

    fun uiStateFlow(): SharedFlow<MutableEvent<Nothing>> = uiState

    fun paidStateFlow(): SharedFlow<Boolean> = paidState

    fun dispatch(action: Action) {
        when (action) {
            is Action.SetMode -> higherMode.value = action.isHigher
            Action.Init -> presenter.getNewDrumAllMidiResource()
            // Both actions republish UserSPUtil.isVip(); after a payment, the stored flag is read
            // again rather than set here.
            Action.Start, Action.VipPaySuccess -> emitPaid()
            // Flips the current value. A StateFlow does not re-emit an equal value, so SetMode
            // with the current mode sends nothing.
            Action.ChangeMode -> higherMode.value = !higherMode.value
            Action.ClearAll -> {
                // Clears the shared lists in place, so any holder of these list references sees
                // them empty.
                get<AppSettingModel>().allStyleMidiList.clear()
                get<AppSettingModel>().flowerList.clear()
                get<AppSettingModel>().drumStyleList.clear()
            }
        }
    }

    override fun onGetNewDrumAllMidiResource(midiList: ArrayList<NewDrumMidiData>?) {
        val cached = get<AppSettingModel>().allStyleMidiList
        // A null result with an empty cache ends the chain with Error; a null result with a filled
        // cache goes on using the cache.
        if (midiList == null && cached.isEmpty()) return emit(MutableEvent.Error)
        // The identity check matters when the result is the cache itself: clearing first would
        // empty both lists before addAll runs.
        if (midiList != null && midiList !== cached) {
            cached.clear()
            cached.addAll(midiList)
        }
        presenter.getNewDrumAllFlowerResource()
    }

    override fun onGetAllFlowerResource(flowerList: ArrayList<FlowerMidiData>?) {
        val cached = get<AppSettingModel>().flowerList
        // A null fill list keeps the old cache, and the chain still goes on to the styles.
        if (flowerList != null && flowerList !== cached) {
            cached.clear()
            cached.addAll(flowerList)
        }
        loadStyles()
    }

    /** The advanced mode's style presets, then the page is told the data is in. */
    private fun loadStyles() {
        val cached = get<AppSettingModel>().drumStyleList
        // Presets are requested only when none are cached; cached presets end the chain at once.
        if (cached.isNotEmpty()) return onDataLoaded()
        presenter.requestObj(get<MusicToolApi>().getDrumStyleList(), object : IRequestObjApi<ArrayList<NewDrumStyleData>>() {
            override fun onSuccess(code: String, result: ArrayList<NewDrumStyleData>?) {
                result?.let { cached.addAll(it) }
                onDataLoaded()
            }

            override fun onError(code: String, msg: String) {
                // A failed request still ends with Success, even though the preset list stays
                // empty.
                onDataLoaded()
            }
        })
    }

    private fun onDataLoaded() {
        emit(MutableEvent.Success)
        // the VIP flags are pushed onto the freshly loaded lists
        emitPaid()
    }

    override fun showLoading() {
        emit(MutableEvent.Show)
    }

    override fun dismissLoading() {
        emit(MutableEvent.Dismiss)
    }

    private fun emitPaid() {
        viewModelScope.launch { paidState.emit(UserSPUtil.isVip()) }
    }

    private fun emit(event: MutableEvent<Nothing>) {
        viewModelScope.launch { uiState.emit(event) }
    }
}
