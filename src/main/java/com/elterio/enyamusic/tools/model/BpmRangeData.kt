package com.elterio.enyamusic.tools.model

/**
 * A tempo marking and its BPM range; the ranges join up and cover MIN_BPM..MAX_BPM.
 */
data class BpmRangeData(val name: String, val min: Int, val max: Int) {

    fun toSimpleString(): String = "$min-$max"

    companion object {
        const val MIN_BPM = 30
        const val MAX_BPM = 250

        val rangeDatas: List<BpmRangeData> = listOf(
            BpmRangeData("Grave", MIN_BPM, 39),
            BpmRangeData("Largo", 40, 59),
            BpmRangeData("Larghetto", 60, 65),
            BpmRangeData("Adagio", 66, 75),
            BpmRangeData("Andante", 76, 107),
            BpmRangeData("Moderato", 108, 119),
            BpmRangeData("Allegro", 120, 155),
            BpmRangeData("Vivace", 156, 175),
            BpmRangeData("Presto", 176, 199),
            BpmRangeData("Prestissimo", 200, MAX_BPM),
        )

        /** The range that holds bpm, null outside MIN_BPM..MAX_BPM. */
        fun getRangeName(bpm: Int): BpmRangeData? = rangeDatas.firstOrNull { bpm in it.min..it.max }
    }
}
