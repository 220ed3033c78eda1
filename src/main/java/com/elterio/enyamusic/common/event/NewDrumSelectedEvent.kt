package com.elterio.enyamusic.common.event

import android.content.Context
import com.elterio.enyamusic.common.model.StyleMidiData
import com.elterio.enyamusic.drum.EnyaMidiFile
import java.io.Serializable

/**
 * A drum rhythm chosen on the drum page, posted to the pages that play a drum track (and carried in
 * TransDrumData when the drum page is opened for one).
 */
data class NewDrumSelectedEvent(
    var styleName: String = "",
    var bpm: Int = 0,
    var gain: Int = 100,
    var downFileName: String = "",
    var isHighMode: Boolean = false,
    /** The patterns in play order, each with its repeat count. */
    var midiList: ArrayList<StyleMidiData> = arrayListOf()
) : Serializable {
    fun getEnyaMidiFileList(context: Context): List<EnyaMidiFile> = midiList.map { it.toEnyaMidiFile(context) }
}
