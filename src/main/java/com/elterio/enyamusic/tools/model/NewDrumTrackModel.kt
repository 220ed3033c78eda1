package com.elterio.enyamusic.tools.model

import com.elterio.enyamusic.common.model.StyleMidiData

/** One track of the advanced drum: its label, its MIDI and how many times the MIDI repeats. */
class NewDrumTrackModel(var trackLabel: String, val midiData: StyleMidiData, var loopCount: Int) {
    companion object {
        /** An empty track (no MIDI, played 0 times) until a style fills it. */
        fun defaultTrackModel() = NewDrumTrackModel("", StyleMidiData(), 0)
    }
}
