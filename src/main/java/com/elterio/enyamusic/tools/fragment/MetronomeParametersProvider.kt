/*
 * Builds the view model's Koin parameters from saved metronome settings, read afresh from
 * DataStoreUtils on each invoke.
 */
package com.elterio.enyamusic.tools.fragment

import com.elterio.enyamusic.tools.model.BeatCountData
import com.elterio.enyamusic.tools.model.MetronomeVoiceType
import com.elterio.enyamusic.tools.model.RhythmType
import com.evrilin.android.common.utils.DataStoreUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * 为视图模型创建参数。
 */
object MetronomeParametersProvider : () -> ParametersHolder {
    /**
     * A default is used for any setting that is not stored, such as 60 BPM, a count of 4 with
     * duration 4, quarter rhythm, volume 50 and the normal voice.
     */
    override fun invoke(): ParametersHolder = parametersOf(
        DataStoreUtils.getData("METRONOME_BPM", 60),
        BeatCountData(
            DataStoreUtils.getData("METRONOME_BEAT_COUNT", 4),
            DataStoreUtils.getData("METRONOME_BEAT_DURATION", 4)
        ),
        RhythmType.valueOf(DataStoreUtils.getData("METRONOME_RHYTHM_2", RhythmType.QUARTER.name)),
        DataStoreUtils.getData("METRONOME_VOLUME", 50),
        MetronomeVoiceType.getVoiceType(
            DataStoreUtils.getData("METRONOME_VOICE_TYPE", MetronomeVoiceType.NORMAL.typeInt)
        )
    )
}
