package com.elterio.enyamusic.tools.model

/**
 * A tuning: its strings' target notes as note number (MIDI, 69 = A4) -> name, empty for the chromatic
 * tuner; cpStr names it in analytics; needVip marks the tunings only VIP users may pick.
 */
enum class TunerStandard(val value: Map<Int, String>, val cpStr: String, val needVip: Boolean = false) {
    GUITAR_STAND(mapOf(40 to "E", 45 to "A", 50 to "D", 55 to "G", 59 to "B", 64 to "E"), "standard"),
    EQUAL_TEMP(emptyMap(), "chromatic"),
    GUITAR_DROP_HALF(mapOf(39 to "Eb", 44 to "Ab", 49 to "Db", 54 to "Gb", 58 to "Bb", 63 to "Eb"), "half_step_down"),
    GUITAR_DADGAD(mapOf(38 to "D", 45 to "A", 50 to "D", 55 to "G", 57 to "A", 62 to "D"), "dadgad", true),
    GUITAR_DROP_D(mapOf(38 to "D", 45 to "A", 50 to "D", 55 to "G", 59 to "B", 64 to "E"), "drop_d", true),
    GUITAR_OPEN_G(mapOf(38 to "D", 43 to "G", 50 to "D", 55 to "G", 59 to "B", 62 to "D"), "open_g", true),
    UKULELE_STAND(mapOf(67 to "G", 60 to "C", 64 to "E", 69 to "A"), "uk_standard"),
    UKULELE_EQUAL_TEMP(emptyMap(), "uk_chromatic"),
    UKULELE_DROP_HALF(mapOf(66 to "Gb", 59 to "Cb", 63 to "Eb", 68 to "Ab"), "uk_half_step_down"),
    UKULELE_LOW_G(mapOf(55 to "G", 60 to "C", 64 to "E", 69 to "A"), "uk_low_g"),
}
