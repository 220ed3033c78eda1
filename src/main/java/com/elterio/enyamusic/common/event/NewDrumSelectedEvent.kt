package com.elterio.enyamusic.common.event

import android.content.Context
import com.elterio.enyamusic.common.model.BaseMidiData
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
    var midiList: ArrayList<BaseMidiData> = arrayListOf()
) : Serializable {
    /** The rhythm's MIDI files as the drum engine takes them (downloaded under the drum path). */
    fun getEnyaMidiFileList(context: Context): ArrayList<EnyaMidiFile> = ArrayList(midiList.map { it.toEnyaMidiFile(context) })
}
