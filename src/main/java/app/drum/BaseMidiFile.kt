package app.drum

import mididroid.event.MidiEvent
import kotlin.math.abs

open class BaseMidiFile(val beatCount: Int, val beatDuration: Int) {
    companion object {
        /**
         * Ticks less than 4 apart count as equal, e.g. 1917 matches 1920.
         */
        const val TICK_DIFF = 4 //误差
    }

    val timeEvents = ArrayList<TimeEvent>()
    private var originMidiEvents: ArrayList<MidiEvent> = ArrayList()
    var midiEvents: ArrayList<MidiEvent> = ArrayList()
    var resolution: Int = 480
    var lastTick: Long = 0

    /**
     * Beat index of the tick if it lies on a time event other than the last one, else -1.
     */
    fun getBeatNumber(midiEventTick: Long): Int {
        val t = timeEvents.find { abs(it.tick - midiEventTick) < TICK_DIFF }
        // With no time events, find returns null first, so last() never runs. Beat is the matched
        // event's tick / resolution, e.g. 960 / 480 = 2.
        return if (t == null || t == timeEvents.last()) -1 else (t.tick / resolution).toInt()
    }

    fun isOnLastTick(tick: Long): Boolean {
        return abs(lastTick - tick) < BaseMidiFile.TICK_DIFF
    }

}
