package app.drum

/** A beat position in a MIDI file, in ticks. */
data class TimeEvent(val tick: Long)
