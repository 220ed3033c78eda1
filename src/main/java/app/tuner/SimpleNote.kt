package app.tuner

import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * A detected or target note. octave is the note number (MIDI numbering: 69 = A4 = 440 Hz) and cent
 * the offset from it, so totalCent places the pitch on one scale; hz is the note number's own
 * frequency.
 */
class SimpleNote(val frequency: Float, val name: String, val octave: Int, val cent: Int) {
    val totalCent: Int get() = octave * 100 + cent

    val hz: Int get() = (440.0 * 2.0.pow((octave - 69) / 12.0)).roundToInt()
}
