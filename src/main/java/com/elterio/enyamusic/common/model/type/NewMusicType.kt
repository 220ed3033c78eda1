/*
 * Maps each score type to an integer code and a display label, and turns either form back into an
 * enum value. Both lookups fall back to CHORD for any unmatched input, including -1 and the EMPTY
 * label, so they never return EMPTY, which is reached only by naming it directly.
 */
package com.elterio.enyamusic.common.model.type

enum class NewMusicType(val typeInt: Int, val typeStr: String) {
    EMPTY(-1, ""),
    CHORD(1, "和弦谱"),
    THRUM(2, "指弹谱"),
    PLAYING_AND_SINGING(3, "弹唱谱"),
    BAND(4, "乐队谱"),
    SIMPLE(5, "简谱")
    ;

    /**
     * Only positive codes become a parameter: CHORD gives "1", while EMPTY (-1) yields a string
     * with no characters.
     */
    fun getTypeApiParams(): String = if (typeInt > 0) typeInt.toString() else ""

    companion object {
        fun getByValue(typeInt: Int): NewMusicType {
            return when (typeInt) {
                CHORD.typeInt -> CHORD
                THRUM.typeInt -> THRUM
                PLAYING_AND_SINGING.typeInt -> PLAYING_AND_SINGING
                BAND.typeInt -> BAND
                SIMPLE.typeInt -> SIMPLE
                else -> CHORD
            }
        }

        fun getByValue(typeStr: String): NewMusicType {
            return when (typeStr) {
                CHORD.typeStr -> CHORD
                THRUM.typeStr -> THRUM
                PLAYING_AND_SINGING.typeStr -> PLAYING_AND_SINGING
                BAND.typeStr -> BAND
                SIMPLE.typeStr -> SIMPLE
                else -> CHORD
            }
        }
    }
}
