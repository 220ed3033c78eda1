/*
 * Lists three tuner modes, each with a Chinese and an English display name, and maps free text
 * back to a mode.
 */
package com.elterio.enyamusic.tools.event

enum class TunerMode(val nameStr: String, val engNameStr: String) {
    AUTO_MODE("自动", "Auto"),
    MANUAL_MODE("手动", "Manual"),
    NEWER_MODE("新手", "Beginner");

    companion object {
        /**
         * The text is matched by substring, checking manual first and then beginner, so "Manual
         * 440" gives MANUAL_MODE and unmatched text gives AUTO_MODE.
         */
        fun fromName(nameStr: String): TunerMode {
            return if (nameStr.contains(MANUAL_MODE.nameStr) ||
                nameStr.contains(MANUAL_MODE.engNameStr)) {
                MANUAL_MODE
            } else if (nameStr.contains(NEWER_MODE.nameStr) ||
                nameStr.contains(NEWER_MODE.engNameStr)) {
                NEWER_MODE
            } else {
                AUTO_MODE
            }
        }
    }
}
