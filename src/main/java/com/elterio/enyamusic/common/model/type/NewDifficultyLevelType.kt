/*
 * Converts difficulty levels between integer codes, text labels and parameter strings, with EMPTY
 * as a non-positive sentinel.
 */
package com.elterio.enyamusic.common.model.type

enum class NewDifficultyLevelType constructor(val typeInt: Int, val typeStr: String) {
    EMPTY(-1, ""),
    HARD(2, "难"),
    EASY(1, "易");

    fun getTypeApiParams():String {
        // The check is a strict > 0: EMPTY's -1 yields an empty string, while HARD gives "2".
        if (typeInt > 0) {
            return typeInt.toString()
        }else {
            return ""
        }
    }

    companion object {
        /**
         * Any unmatched code, such as -1 or 0, resolves to EASY, so EMPTY never comes back.
         */
        fun getByValue(typeInt: Int): NewDifficultyLevelType {
            return if (typeInt == HARD.typeInt) HARD
            else if (typeInt == EASY.typeInt) EASY
            else EASY
        }

        /**
         * Label matching is exact, and any other label also falls back to EASY.
         */
        fun getByValue(typeStr: String): NewDifficultyLevelType {
            return if (typeStr == HARD.typeStr) HARD
            else if (typeStr == EASY.typeStr) EASY
            else EASY
        }
    }
}
