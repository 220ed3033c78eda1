/*
 * Maps audio options between integer codes, text labels and request parameter strings, with EMPTY
 * held apart as a sentinel.
 */
package com.elterio.enyamusic.common.model.type

enum class NewAudioType constructor(val typeInt: Int, val typeStr: String) {
    EMPTY(-1, ""),
    NO_AUDIO(0, "无伴奏"),
    HAS_AUDIO(1, "有伴奏");

    fun getTypeApiParams():String {
        // The check is >= rather than > so NO_AUDIO's code 0 still becomes "0", and only EMPTY's
        // -1 gives an empty string.
        if (typeInt >= 0) {
            return typeInt.toString()
        }else {
            return ""
        }
    }

    companion object {
        /**
         * Unmatched codes, including -1, fall back to NO_AUDIO, so this lookup never returns
         * EMPTY.
         */
        fun getByValue(typeInt: Int): NewAudioType {
            return if (typeInt == NO_AUDIO.typeInt) NO_AUDIO
            else if (typeInt == HAS_AUDIO.typeInt) HAS_AUDIO
            else NO_AUDIO
        }

        fun getByValue(typeStr: String): NewAudioType {
            return if (typeStr == NO_AUDIO.typeStr) NO_AUDIO
            else if (typeStr == HAS_AUDIO.typeStr) HAS_AUDIO
            else NO_AUDIO
        }
    }
}
