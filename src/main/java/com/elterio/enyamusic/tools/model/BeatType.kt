package com.elterio.enyamusic.tools.model

/**
 * Accent of one metronome tick; the codes are the engine's (getBeats/updateBeat) and the beat lights' levels.
 */
enum class BeatType(val value: Int) {
    STRONG(1),
    SECOND_STRONG(2),
    WEAK(3),
    STOP(4);

    companion object {
        fun getBeatTypeValue(type: BeatType): Int = type.value

        /** An unknown code counts as a weak tick. */
        fun getBeatType(value: Int): BeatType = values().firstOrNull { it.value == value } ?: WEAK
    }
}
