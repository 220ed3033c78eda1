/*
 * Holds the tuner screen's state in flows and turns each detected note into a SimpleNoteUi.
 * Callers send Actions through dispatch, which handles each one in dispatchSuspend on
 * viewModelScope. Detected notes go through measure, which maps them to a target string with
 * noteAdapter and counts consecutive in-tune readings in selectedTone, target, inTuneCount and
 * okPlayed. Any change of mode, instrument, tuning type or tone clears that count through
 * resetProgress. The mode is stored per instrument and read back with savedMode.
 */
package app.metronome.vm

import android.view.View
import androidx.lifecycle.viewModelScope
import app.tuner.NoteAdapter
import app.tuner.SimpleNote
import app.tuner.SimpleNoteUi
import com.elterio.enyamusic.common.config.BizCommonConstants
import com.elterio.enyamusic.tools.event.TunerMode
import com.elterio.enyamusic.tools.model.TunerTypeData
import com.elterio.enyamusic.tools.vm.TunerEvent
import com.evrilin.android.common.utils.DataStoreUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * State of the tuner screen: instrument, tuning, mode, and each detected note measured against the
 * string it is meant for.
 */
class TunerVm(isUkulele: Boolean) : TunerHolder() {

    sealed class Action {
        data class SelectMode(val mode: TunerMode) : Action()
        data class NoteDetected(val note: SimpleNote?) : Action()
        data class ChangeInstrument(val isUkulele: Boolean) : Action()
        object VipRequired : Action()
        data class SelectType(val type: TunerTypeData) : Action()
        data class VisibleTypes(val types: List<TunerTypeData>) : Action()
        /** The string (its note number) measured in manual and beginner mode; 0 = none. */
        data class SelectTone(val toneIndex: Int) : Action()
    }

    sealed class UiEvent {
        data class ShowModeDialog(val isNewer: Boolean, val currentType: TunerMode, val anchor: View) : UiEvent()
    }

    sealed class TunerCmd {
        object RequestPermission : TunerCmd()
    }

    sealed class TunerAction {
        data class SetUkulele(val isUkulele: Boolean) : TunerAction()
        object Reset : TunerAction()
    }

    sealed class UiState {
        object Stopped : UiState()
    }

    val isUkuleleFlow = MutableStateFlow(isUkulele)
    val typeList = MutableStateFlow<List<TunerTypeData>>(emptyList())
    val tunerTypeFlow = MutableStateFlow<TunerTypeData?>(null)
    /**
     * Starts from the mode stored under the key of the instrument given to the constructor.
     */
    val tunerModeFlow = MutableStateFlow(savedMode(isUkulele))
    val noteUiFlow = createSharedFlow<SimpleNoteUi?>()
    val eventFlow = createSharedFlow<MutableEvent<*>>()

    /**
     * These getters return the same flow objects as the fields above, so a write through either
     * name is seen through both.
     */
    val isUkulele get() = isUkuleleFlow
    val currentType get() = tunerTypeFlow
    val tunerMode get() = tunerModeFlow
    val currentMode: TunerMode get() = tunerModeFlow.value

    fun tunerTypeFlow() = tunerTypeFlow

    fun tunerModeFlow() = tunerModeFlow

    fun noteFlow() = noteUiFlow

    private val noteAdapter = NoteAdapter()
    /**
     * The note number of the string picked with SelectTone. 0 means none, and then measure falls
     * back to the nearest string.
     */
    private var selectedTone = 0
    /**
     * The note number of the string last measured. When it changes, the in-tune count starts over.
     */
    private var target = 0
    /**
     * Consecutive readings within IN_TUNE_CENTS. It stops growing once it reaches IN_TUNE_COUNT.
     */
    private var inTuneCount = 0
    /**
     * Becomes true after the first reading that reaches progress 100, so every later SimpleNoteUi
     * for the same string carries true.
     */
    private var okPlayed = false

    private fun savedMode(isUkulele: Boolean): TunerMode = TunerMode.fromName(
        DataStoreUtils.getData(
            if (isUkulele) BizCommonConstants.KEY_UKULELE_TUNER_MODE else BizCommonConstants.KEY_GUITAR_TUNER_MODE, ""
        )
    )

    /**
     * Each action runs in its own coroutine on viewModelScope.
     */
    fun dispatch(action: Action) {
        viewModelScope.launch { dispatchSuspend(action) }
    }

    /** The mode label was tapped: beginner mode is offered on the guitar only (its prompts name six strings). */
    fun showModeDialog(anchor: View) {
        viewModelScope.launch {
            uiState.emit(MutableEvent.EventValue(UiEvent.ShowModeDialog(!isUkuleleFlow.value, currentMode, anchor)))
        }
    }

    /**
     * This leaves selectedTone as it is. SelectType clears it on its own.
     */
    private fun resetProgress() {
        target = 0
        inTuneCount = 0
        okPlayed = false
    }

    private suspend fun dispatchSuspend(action: Action) {
        when (action) {
            is Action.SelectMode -> {
                resetProgress()
                tunerModeFlow.emit(action.mode)
            }

            is Action.NoteDetected -> noteUiFlow.emit(action.note?.let { measure(it) })
            is Action.ChangeInstrument -> {
                resetProgress()
                isUkuleleFlow.emit(action.isUkulele)
                // The mode is reloaded from the new instrument's key, so each instrument keeps its
                // own mode. selectedTone is kept.
                tunerModeFlow.emit(savedMode(action.isUkulele))
            }

            // This goes to eventFlow, not to the screen's uiState.
            Action.VipRequired -> eventFlow.emit(MutableEvent.EventValue(TunerEvent.Prompt.VipTips))
            is Action.SelectType -> {
                resetProgress()
                // With no tone picked, measure uses the nearest string until SelectTone picks one
                // in the new tuning.
                selectedTone = 0
                // The adapter gets the new standard before tunerTypeFlow emits it, so collectors
                // of the type never see notes mapped against the old one.
                noteAdapter.setStandard(action.type)
                tunerTypeFlow.emit(action.type)
            }

            is Action.VisibleTypes -> typeList.emit(action.types)
            is Action.SelectTone -> {
                resetProgress()
                selectedTone = action.toneIndex
            }
        }
    }

    /**
     * The note against its string: the nearest string in auto mode, the chosen one otherwise. The
     * string counts as tuned (progress 100) after IN_TUNE_COUNT readings within ±IN_TUNE_CENTS, and
     * stays tuned until another string is measured; isOkPlayed is false only on the first tuned reading.
     */
    private fun measure(note: SimpleNote): SimpleNoteUi {
        val mapped = if (currentMode == TunerMode.AUTO_MODE || selectedTone == 0) {
            noteAdapter.getNearestNote(note)
        } else {
            noteAdapter.getNoteAtOctave(selectedTone, note)
        }
        // Example: the tuner moves from note 45 to note 50. The count, target and okPlayed are
        // cleared, and the new string starts from 0.
        if (mapped.octave != target) {
            resetProgress()
            target = mapped.octave
        }
        // Once the count reaches 6 it is frozen, so the string stays at 100 even if later readings
        // drift.
        if (inTuneCount < IN_TUNE_COUNT) {
            // A single reading outside ±10 cents sets the count back to 0, so only an unbroken run
            // of readings counts.
            inTuneCount = if (abs(mapped.cent) <= IN_TUNE_CENTS) inTuneCount + 1 else 0
        }
        // Example: 3 in-tune readings give 3*100/6 = 50. 6 readings give 100.
        val progress = inTuneCount * 100 / IN_TUNE_COUNT
        // The result is built before okPlayed is set, so only the first reading at 100 carries
        // false.
        val ui = SimpleNoteUi(mapped, progress, okPlayed)
        if (progress >= 100) okPlayed = true
        return ui
    }

    companion object {
        const val IN_TUNE_CENTS = 10
        const val IN_TUNE_COUNT = 6
    }
}
