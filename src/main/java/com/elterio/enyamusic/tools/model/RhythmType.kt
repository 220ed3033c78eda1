package com.elterio.enyamusic.tools.model

/**
 * Subdivision of one beat; value is the engine's rhythm code, cpStr the analytics name, nameStr the word shown.
 * Saved by name.
 * QUARTER.. serve x/4 bars, QUARTER_ATTACHED.. serve x/8 bars.
 */
enum class RhythmType(val value: Int, val cpStr: String, val nameStr: String) {
    QUARTER(0, "quarter", "四分音符"),
    EIGHTH_EIGHTH(1, "eighth_eighth", "两个八分音符"),
    TRIPLET(2, "triplet", "三连音"),
    SIXTEENTH_FOUR(3, "sixteenth_four", "四个十六分音符"),
    QUARTER_ATTACHED(4, "quarter_attached", "附点四分音符"),
    EIGHTH_EIGHTH_EIGHTH(5, "eighth_eighth_eighth", "三个八分音符"),
}
