/*
 * Describes one drum MIDI track as serializable data. The beat string supplies the beat count and
 * note value, and the URL's last segment names the local file that toEnyaMidiFile opens with those
 * values and count.
 */
package com.elterio.enyamusic.common.model

import android.content.Context

import com.elterio.enyamusic.common.R

import app.util.MediaUtils
import com.elterio.enyamusic.drum.EnyaMidiFile

import java.io.File
import java.io.Serializable

open class BaseMidiData:Serializable {
    var styleId: String = ""
    var midiId: String = ""
    var midiName: String = ""
    var midiUrl = ""
    var beat = ""
    var bpm = 0
    var type = ""

    /**
     * With beat "6/8" this gives 6 and beatDuration gives 8. Without a slash, both give 4, and a
     * non-numeric part throws NumberFormatException.
     */
    val beatCount: Int get() =
        if (beat.contains("/")) {
            beat.split("/")[0].toInt()
        } else {
            4
        }

    val beatDuration: Int get() =
        if (beat.contains("/")) {
            beat.split("/")[1].toInt()
        } else {
            4
        }

    /**
     * Keeps the text after the last slash, so ".../rock.mid" gives "rock.mid". A URL with no slash
     * gives an empty name.
     */
    val downFileName: String get() = if (midiUrl.contains("/")) midiUrl.substring(midiUrl.lastIndexOf("/")+1) else ""

    fun getDownFilePath(context: Context): String = MediaUtils.getDrumPath(context, downFileName)

    var isSelect: Boolean = false

    /**
     * Any other type, including empty, maps to the outro label.
     */
    val typeLabel: Int get() = when (type){
        "Outro" -> R.string.drum_track_outro
        "Intro" -> R.string.drum_track_intro
        "Section"-> R.string.drum_track_sections
        else -> R.string.drum_track_outro
    }

    fun toEnyaMidiFile(context: Context): EnyaMidiFile {
        return EnyaMidiFile(File(getDownFilePath(context)), beatCount, beatDuration, count)
    }

    var count = 1
    var nickname = ""
    var status = 1
    var vipType = 0
    var isNeedVipUI = false
    var favoriteFlag = 0  // 是否收藏
    var isRead = false
}
