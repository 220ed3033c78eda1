package com.elterio.enyamusic.tools.model

/**
 * Subdivision of one beat; value is the engine's rhythm code, cpStr the analytics name. Saved by name.
 * QUARTER.. serve x/4 bars, QUARTER_ATTACHED.. serve x/8 bars.
 */
enum class RhythmType(val value: Int, val cpStr: String) {
    QUARTER(0, "quarter"),
    EIGHTH_EIGHTH(1, "eighth_eighth"),
    TRIPLET(2, "triplet"),
    SIXTEENTH_FOUR(3, "sixteenth_four"),
    QUARTER_ATTACHED(4, "quarter_attached"),
    EIGHTH_EIGHTH_EIGHTH(5, "eighth_eighth_eighth"),
}
