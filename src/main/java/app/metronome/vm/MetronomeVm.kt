/*
 * Holds the metronome screen's state in flows that start from the constructor arguments and are
 * changed only by actions. Each action passed to dispatch runs in its own coroutine on
 * viewModelScope and updates one or more flows; most actions also save the new value through
 * DataStoreUtils. beatTypesFlow holds the tick accents of each beat as one group per beat.
 * SetBeatPattern rebuilds those groups from the engine's flat pattern, and SetRhythm reads them to
 * send per-tick events on beatTickFlow. SetBeatCount resets the groups and the rhythm choices, and
 * it dispatches SetBeatType when the beat duration changes.
 */
package app.metronome.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.model.BeatCountData
import com.elterio.enyamusic.tools.model.BeatType
import com.elterio.enyamusic.tools.model.MetronomeVoiceType
import com.elterio.enyamusic.tools.model.RhythmData
import com.elterio.enyamusic.tools.model.RhythmType
import com.evrilin.android.common.utils.DataStoreUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * State of the metronome screen; the saved settings come in through the constructor
 * (MetronomeParametersProvider) and each change is saved again.
 */
class MetronomeVm(
    bpm: Int,
    beatCountData: BeatCountData,
    rhythmType: RhythmType,
    volume: Int,
    voiceType: MetronomeVoiceType
) : ViewModel() {

    /**
     * Every action is handled in dispatchActionSuspend, and each one reaches it through dispatch.
     */
    sealed class MetronomeAction {
        data class SetBpm(val bpm: Int) : MetronomeAction()
        data class SetBeatCount(val beatCountData: BeatCountData) : MetronomeAction()
        /** The rhythm (subdivision) of every beat. */
        data class SetBeatType(val rhythmType: RhythmType) : MetronomeAction()
        /** The accent (BeatType code) of the beat at index. */
        data class SetRhythm(val index: Int, val typeCode: Int) : MetronomeAction()
        data class SetVoiceType(val voiceType: MetronomeVoiceType) : MetronomeAction()
        /** The engine's tick accents, beatCount groups of equal size. */
        class SetBeatPattern(val pattern: IntArray) : MetronomeAction()
        /**
         * Start and stop only flip isPlayingFlow and are not saved.
         */
        object StartMetronome : MetronomeAction()
        object StopMetronome : MetronomeAction()
        data class SetVolume(val volume: Int) : MetronomeAction()
    }

    /**
     * The saved values passed to the constructor become the initial values of these flows.
     */
    val bpmFlow = MutableStateFlow(bpm)
    val beatCountFlow = MutableStateFlow(beatCountData)
    val rhythmFlow = MutableStateFlow(rhythmType)
    val volumeFlow = MutableStateFlow(volume)
    val voiceTypeFlow = MutableStateFlow(voiceType)
    val isPlayingFlow = MutableStateFlow(false)
    /**
     * Begins with one tick per beat until the engine reports its own pattern through
     * SetBeatPattern.
     */
    val beatTypesFlow = MutableStateFlow<List<List<BeatType>>>(defaultBeats(beatCountData.beatCount))
    /**
     * With no replay, events sent while nobody collects are lost. The buffer of 64 lets a burst of
     * SetRhythm ticks go out without suspending while collectors catch up.
     */
    val beatTickFlow = MutableSharedFlow<MutableEvent<BeatTick>>(extraBufferCapacity = 64)
    /**
     * A beat duration of 4 selects the x/4 choices. Any other duration, such as 8, selects the x/8
     * choices.
     */
    val patternFlow = MutableStateFlow(
        if (beatCountData.beatDuration == 4) quarterPattern() else attachedPattern()
    )

    /**
     * These getters return the same flow objects as the fields, so reading or writing through
     * either name affects the same state.
     */
    val bpm get() = bpmFlow
    val beatCountData get() = beatCountFlow
    val rhythmType get() = rhythmFlow
    val volume get() = volumeFlow
    val voiceType get() = voiceTypeFlow
    val finalBeatsFlow get() = beatTypesFlow
    val playStateFlow get() = isPlayingFlow

    /**
     * Returns the play-state flow under another name.
     */
    fun enabledFlow() = isPlayingFlow

    /**
     * A function can share the property's name here, and it returns the same flow.
     */
    fun volumeFlow() = volumeFlow

    /**
     * Returns at once. The action runs later in a coroutine that is cancelled when the ViewModel
     * is cleared.
     */
    fun dispatch(action: MetronomeAction) {
        viewModelScope.launch { dispatchActionSuspend(action) }
    }

    fun sendAction(action: MetronomeAction) = dispatch(action)

    /** One tick per beat, the first strong: the engine's pattern until it reports its own. */
    private fun defaultBeats(beatCount: Int): List<List<BeatType>> =
        ArrayList((0 until beatCount).map { arrayListOf(if (it == 0) BeatType.STRONG else BeatType.WEAK) })

    /** Rhythm choices of an x/4 bar. */
    fun quarterPattern(): ArrayList<RhythmData> = arrayListOf(
        RhythmData(RhythmType.QUARTER, R.drawable.metronome_rhythm_quarter, R.drawable.metronome_rhythm_quarter_select),
        RhythmData(RhythmType.EIGHTH_EIGHTH, R.drawable.metronome_rhythm_eighth_eighth, R.drawable.metronome_rhythm_eighth_eighth_select),
        RhythmData(RhythmType.TRIPLET, R.drawable.metronome_rhythm_triplet, R.drawable.metronome_rhythm_triplet_select),
        RhythmData(RhythmType.SIXTEENTH_FOUR, R.drawable.metronome_rhythm_sixteenth_four, R.drawable.metronome_rhythm_sixteenth_four_select),
    )

    /** Rhythm choices of an x/8 bar. */
    fun attachedPattern(): ArrayList<RhythmData> = arrayListOf(
        RhythmData(RhythmType.QUARTER_ATTACHED, R.drawable.metronome_rhythm_quarter_attached, R.drawable.metronome_rhythm_quarter_attached_select),
        RhythmData(RhythmType.EIGHTH_EIGHTH_EIGHTH, R.drawable.metronome_rhythm_eighth_eighth_eighth, R.drawable.metronome_rhythm_eighth_eighth_eighth_select),
    )

    /**
     * Each branch emits into a flow, and a StateFlow skips emitting to collectors when the new
     * value equals the current one.
     */
    private suspend fun dispatchActionSuspend(action: MetronomeAction) {
        when (action) {
            is MetronomeAction.SetBpm -> {
                bpmFlow.emit(action.bpm)
                // The value is saved even when it did not change.
                DataStoreUtils.put("METRONOME_BPM", action.bpm)
            }

            is MetronomeAction.SetBeatCount -> {
                // This check must run before beatCountFlow is updated below, or it would compare
                // the new duration with itself. For example, going from 4 to 8 dispatches
                // SetBeatType(QUARTER_ATTACHED), which runs in a separate coroutine.
                if (action.beatCountData.beatDuration != beatCountFlow.value.beatDuration) {
                    dispatch(MetronomeAction.SetBeatType(if (action.beatCountData.beatDuration == 4) RhythmType.QUARTER else RhythmType.QUARTER_ATTACHED))
                }
                // A fresh list of choices is emitted even when the duration is unchanged.
                if (action.beatCountData.beatDuration == 4) {
                    patternFlow.emit(quarterPattern())
                } else {
                    patternFlow.emit(attachedPattern())
                }
                // Any per-beat accents are discarded here until the engine sends a new pattern.
                beatTypesFlow.emit(defaultBeats(action.beatCountData.beatCount))
                beatCountFlow.emit(action.beatCountData)
                // Count and duration are saved under separate keys.
                DataStoreUtils.put(
                    "METRONOME_BEAT_COUNT",
                    action.beatCountData.beatCount
                )
                DataStoreUtils.put(
                    "METRONOME_BEAT_DURATION",
                    action.beatCountData.beatDuration
                )
            }

            is MetronomeAction.SetBeatType -> {
                rhythmFlow.emit(action.rhythmType)
                // The rhythm is saved by its enum constant name, so renaming a constant would stop
                // it from matching strings saved earlier.
                DataStoreUtils.put("METRONOME_RHYTHM_2", action.rhythmType.name)
            }

            is MetronomeAction.SetRhythm ->{
                // Re-emits the ticks of one beat; typeCode picks the beat's first tick, 4 silences the whole beat
                val sum = beatTypesFlow.value.first().size
                // The beat length comes from the first group, so every group is expected to be the
                // same size; an empty list makes first() throw.
                val group = action.index
                // The indices are absolute tick positions. With groups of 3 and index 2, ticks 6,
                // 7 and 8 are emitted, and i % sum gives 0, 1 and 2 within the group.
                val start = action.index * sum
                val end = start + sum
                // Code 1 makes the first tick STRONG, 2 makes it SECOND_STRONG and 3 makes it
                // WEAK. The other ticks stay STOP if they are STOP now and otherwise become WEAK.
                // Any other code emits nothing.
                when(action.typeCode){
                    1 -> {
                        for (i in start until end) {
                            val beatIndex = i % sum
                            // The current group is read from beatTypesFlow and is not changed by
                            // this branch. Only the engine's next SetBeatPattern updates it.
                            val beatType = if (beatIndex == 0) BeatType.getBeatTypeValue(BeatType.STRONG)
                            else if (beatTypesFlow.value[group][beatIndex] == BeatType.STOP) BeatType.getBeatTypeValue(
                                BeatType.STOP
                            )
                            else BeatType.getBeatTypeValue(BeatType.WEAK)
                            // This may suspend once the 64-event buffer is full and a collector
                            // lags behind.
                            beatTickFlow.emit(
                                MutableEvent.EventValue(
                                    BeatTick.BeatTickItem(
                                        i,
                                        beatType
                                    )
                                )
                            )
                        }
                    }
                    2 -> {
                        for (i in start until end) {
                            val beatIndex = i % sum
                            val beatType = if (beatIndex == 0) BeatType.getBeatTypeValue(BeatType.SECOND_STRONG)
                            else if (beatTypesFlow.value[group][beatIndex] == BeatType.STOP) BeatType.getBeatTypeValue(
                                BeatType.STOP
                            )
                            else BeatType.getBeatTypeValue(BeatType.WEAK)
                            beatTickFlow.emit(
                                MutableEvent.EventValue(
                                    BeatTick.BeatTickItem(
                                        i,
                                        beatType
                                    )
                                )
                            )
                        }
                    }
                    3 -> {
                        for (i in start until end) {
                            val beatIndex = i % sum
                            val beatType = if (beatIndex == 0) BeatType.getBeatTypeValue(BeatType.WEAK) else if (beatTypesFlow.value[group][beatIndex] == BeatType.STOP) BeatType.getBeatTypeValue(
                                BeatType.STOP
                            ) else BeatType.getBeatTypeValue(
                                BeatType.WEAK
                            )
                            beatTickFlow.emit(
                                MutableEvent.EventValue(
                                    BeatTick.BeatTickItem(
                                        i,
                                        beatType
                                    )
                                )
                            )
                        }
                    }
                    // Every tick of the beat becomes STOP, whatever its current state.
                    4 -> {
                        for (i in start until end) {
                            beatTickFlow.emit(
                                MutableEvent.EventValue(
                                    BeatTick.BeatTickItem(
                                        i,
                                        BeatType.getBeatTypeValue(BeatType.STOP)
                                    )
                                )
                            )
                        }
                    }
                }
            }


            is MetronomeAction.SetVoiceType -> {
                // The voice type is saved as its integer typeInt.
                voiceTypeFlow.emit(action.voiceType)
                DataStoreUtils.put(
                    "METRONOME_VOICE_TYPE",
                    action.voiceType.typeInt
                )
            }


            is MetronomeAction.SetBeatPattern -> {
                // The flat pattern is split into groups of pattern.size / beatCount ticks. For
                // example, 12 ticks with 4 beats gives 4 groups of 3. A beatCount of 0 throws on
                // division, and a pattern shorter than beatCount gives size 0, which chunked
                // rejects.
                val listOf: MutableList<List<BeatType>> = mutableListOf<List<BeatType>>()
                val chunked: List<List<Int>> =
                    action.pattern.toList().chunked(action.pattern.size / beatCountFlow.value.beatCount)
                for (v in chunked) {
                    val beatTypes: MutableList<BeatType> = mutableListOf<BeatType>()
                    for (i in v) {
                        // getBeatType converts each integer code back into a BeatType.
                        beatTypes.add(BeatType.getBeatType(i))
                    }
                    listOf.add(beatTypes)
                }
                // These groups set the group size and the STOP checks that SetRhythm uses.
                beatTypesFlow.emit(listOf)

            }


            MetronomeAction.StartMetronome -> isPlayingFlow.emit(true)
            MetronomeAction.StopMetronome -> isPlayingFlow.emit(false)

            is MetronomeAction.SetVolume -> {
                // The volume is stored and saved exactly as given.
                volumeFlow.emit((action.volume));
                DataStoreUtils.put("METRONOME_VOLUME", action.volume)
            }
        }


    }
}
