package com.elterio.enyamusic.tools.model

import com.elterio.enyamusic.common.model.Chord

/**
 * One entry of the chord tables (assets/chords): the voicings of one chord. suffix is the full chord
 * name (key + first suffix + second suffix, e.g. "A#m7b5"); tonality is set in the common-chord
 * tables only. Every parameter has a default so Gson builds it through the no-arg constructor.
 */
data class ChordData(
    val key: String = "",
    val suffix: String = "",
    val tonality: String = "",
    val chords: ArrayList<Chord> = ArrayList()
) {
    companion object {
        val KEYS = listOf("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B")

        /**
         * First suffix -> second suffixes (appended to it). "" in a second list is the first suffix alone.
         */
        val SUFFIX_GUITAR_MAP: LinkedHashMap<String, List<String>> = linkedMapOf(
            "" to listOf(), "m" to listOf("", "maj7", "add9"), "7" to listOf("", "sus4", "b5", "#5", "b9", "#9"),
            "maj7" to listOf(), "m7" to listOf("", "b5"), "6" to listOf("", "9"), "m6" to listOf(), "9" to listOf(),
            "add9" to listOf(), "sus2" to listOf(), "sus4" to listOf(), "dim" to listOf("", "7"), "aug" to listOf()
        )

        /**
         * Four strings hold no five-note chord, so the ukulele has no 7b9, 7#9 or 69.
         */
        val SUFFIX_UK_MAP: LinkedHashMap<String, List<String>> = linkedMapOf(
            "" to listOf(), "m" to listOf("", "maj7", "add9"), "7" to listOf("", "sus4", "b5", "#5"),
            "maj7" to listOf(), "m7" to listOf("", "b5"), "6" to listOf(), "m6" to listOf(), "9" to listOf(),
            "add9" to listOf(), "sus2" to listOf(), "sus4" to listOf(), "dim" to listOf("", "7"), "aug" to listOf()
        )
    }
}
