package app.tuner

import kotlin.math.ln
import kotlin.math.roundToInt

/**
 * Collects the pitches the detector reports (audio thread) and hands each resulting note to the
 * result callback. An unpitched buffer (-1) ends the note, so the list holds one sounding note.
 */
open class TunerCollector(private val iCollectorResult: ICollectorResult) {

    interface ICollectorResult {
        fun onCollect(note: SimpleNote)
    }

    protected val freqList = mutableListOf<Float>()

    /** The frequency to report for the collected values: the latest one. */
    open fun getPostFreq(): Float = freqList.lastOrNull() ?: -1f

    fun addPitch(pitch: Float) {
        val freq = synchronized(this) {
            if (pitch <= 0f) {
                freqList.clear()
                return
            }
            freqList.add(pitch)
            if (freqList.size > MAX_SIZE) freqList.removeAt(0)
            getPostFreq()
        }
        if (freq > 0f) iCollectorResult.onCollect(toNote(freq))
    }

    @Synchronized
    fun clear() {
        freqList.clear()
    }

    companion object {
        private const val MAX_SIZE = 20
        private val NAMES = arrayOf("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B")

        /** Nearest equal-tempered note (A4 = 440 Hz) and the cents from it. */
        fun toNote(freq: Float): SimpleNote {
            val exact = 69 + 12 * ln(freq / 440.0) / ln(2.0)
            val number = exact.roundToInt()
            return SimpleNote(freq, NAMES[Math.floorMod(number, 12)], number, ((exact - number) * 100).roundToInt())
        }
    }
}
