/*
 * Implements every drum engine callback as a no-op: no flower file is supplied (null) and status,
 * progress, loop, beat-count and beat events are ignored. Subclasses override only the events they
 * react to.
 */
package com.elterio.enyamusic.tools.drum

import com.elterio.enyamusic.drum.EnyaMidiFile
import com.elterio.enyamusic.drum.NewDrum

/** A drum callback that does nothing; callers override what they need. */
open class SimpleDrumCallback : NewDrum.NewDrumCallback {
    override fun getFlower(index: Int, beatPosition: Int, beatCount: Int, beatDuration: Int): EnyaMidiFile? = null
    override fun onUpdatePlayingStatus(status: NewDrum.DrumStatus) {}
    override fun onUpdateProgress(index: Int, progress: Int, beatPosition: Int) {}
    override fun onLoop() {}
    override fun onChangeBeatCount(beatCount: Int) {}
    override fun onBeatCallback(currentBeat: Int, measure: Int) {}
}
