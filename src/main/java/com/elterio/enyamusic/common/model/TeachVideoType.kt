package com.elterio.enyamusic.common.model

/** Which tool a teaching video (AppSettingModel.toolTeachVideos) belongs to. */
enum class TeachVideoType(val type: Int) {
    TUNER_GUITAR(1),
    TUNER_UKULELE(2),
    METRONOME(3),
}
