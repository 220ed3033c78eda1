package app.metronome.vm

/** A tick's new accent, for the engine's updateBeat(index, type). */
sealed class BeatTick {
    data class BeatTickItem(val index: Int, val type: Int) : BeatTick()
}
