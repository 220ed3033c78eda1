/*
 * Enumerates the supported instruments and converts each one to a numeric code, that code as text,
 * or a localized title.
 */
package com.elterio.enyamusic.common.model

import android.content.Context
import com.elterio.enyamusic.common.R

enum class InstrumentType {
    UKULELE, GUITAR;

    /**
     * Ukulele maps to 1 and guitar to 2; getTypeStr returns the same codes as strings.
     */
    fun getTypeInt() = when (this) {
        UKULELE -> 1
        GUITAR -> 2
    }

    fun getTypeStr() = getTypeInt().toString()

    fun getTypeName(context: Context) = context.resources.getString(
        when (this) {
            UKULELE -> R.string.music_tool_common_chord_ukelele_title
            GUITAR -> R.string.music_tool_common_chord_guitar_title
        }
    )


}
