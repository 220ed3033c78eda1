/*
 * Translates instrument kinds between integer codes 1 to 5, text labels and parameter strings.
 * Each lookup runs a chain of equality checks, and EMPTY serves only to give a blank parameter.
 */
package com.elterio.enyamusic.common.model.type

enum class NewInstrumentsType constructor(val typeInt: Int, val typeStr: String) {
    EMPTY(-1, ""),
    UK(1, "尤克里里"),
    GUITAR(2, "吉他"),
    PIANO(3, "钢琴"),
    BASS(4, "贝斯"),
    DRUM(5, "鼓");

    fun getTypeApiParams():String {
        // Codes above zero become decimal text, so DRUM gives "5"; EMPTY gives an empty string.
        if (typeInt > 0) {
            return typeInt.toString()
        }else {
            return ""
        }
    }

    companion object {
        /**
         * Unmatched codes such as 0, 6 or -1 fall back to UK, never to EMPTY.
         */
        fun getByValue(typeInt: Int): NewInstrumentsType {
            return if (typeInt == UK.typeInt) UK
            else if (typeInt == GUITAR.typeInt) GUITAR
            else if (typeInt == PIANO.typeInt) PIANO
            else if (typeInt == BASS.typeInt) BASS
            else if (typeInt == DRUM.typeInt) DRUM
            else UK
        }

        /**
         * Matching is exact, and any label that matches none of the five returns UK.
         */
        fun getByValue(typeStr: String): NewInstrumentsType {
            return if (typeStr == UK.typeStr) UK
            else if (typeStr == GUITAR.typeStr) GUITAR
            else if (typeStr == PIANO.typeStr) PIANO
            else if (typeStr == BASS.typeStr) BASS
            else if (typeStr == DRUM.typeStr) DRUM
            else UK
        }
    }
}
