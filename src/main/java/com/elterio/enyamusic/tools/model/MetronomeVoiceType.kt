/*
 * Lists the metronome voice choices, each with a string resource, an integer code and a vipFlag
 * that is 0 for NORMAL and 1 for every other voice.
 */
package com.elterio.enyamusic.tools.model

import androidx.annotation.StringRes
import com.elterio.enyamusic.tools.R

enum class MetronomeVoiceType(@StringRes val type: Int, val typeInt: Int, var vipFlag: Int = 0) {
    NORMAL(R.string.metronome_normal_type, 0),
    HUMMER_CHINESE(R.string.metronome_hummer_type, 2, 1),
    MIN_ZUI(R.string.metronome_min_zui_type, 3, 1),
    MU_YU(R.string.metronome_muyu_type, 4, 1),
    NIU_LING(R.string.metronome_niu_ling_type, 5, 1),


    ;

    companion object {
        /**
         * Maps a stored integer back to its voice. Codes with no match, such as 1 or -1, fall back
         * to NORMAL rather than failing.
         */
        fun getVoiceType(typeInt: Int): MetronomeVoiceType {
            return when (typeInt) {
                NORMAL.typeInt -> {
                    NORMAL
                }
                HUMMER_CHINESE.typeInt -> {
                    HUMMER_CHINESE
                }
                MIN_ZUI.typeInt -> {
                    MIN_ZUI
                }
                MU_YU.typeInt -> {
                    MU_YU
                }
                NIU_LING.typeInt -> {
                    NIU_LING
                }
                else -> {
                    NORMAL
                }
            }
        }
    }

}
