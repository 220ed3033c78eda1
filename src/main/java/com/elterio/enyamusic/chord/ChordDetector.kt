package com.elterio.enyamusic.chord

import app.launcher.chord.ChordUtils
import com.elterio.enyamusic.chord.enums.ChordDetectionAlgorithm
import com.elterio.enyamusic.chord.enums.ChordTypeEnum
import com.elterio.enyamusic.chord.enums.NotesEnum
import com.elterio.enyamusic.chord.enums.WindowFunctionEnum
import lib.chord.audio.config.AudioConfig
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Chord detection on one audio frame: samples -> window -> FFT magnitude -> band filter ->
 * chromagram (12 pitch classes, max 1) -> the chord template (root x [ChordTypeEnum]) that leaves the
 * least energy outside its notes, as in Adam Stark's chromagram chord detector.
 */
object ChordDetector {
    private var chromagram = DoubleArray(NotesEnum.N)
    /** Share of the chromagram outside the detected chord's notes (0 = all inside). */
    private var confidence = 1.0

    fun reset() {
        chromagram = DoubleArray(NotesEnum.N)
        confidence = 1.0
    }

    fun getChromagram(): DoubleArray = chromagram

    fun getConfidence(): Double = confidence

    fun toDoubleSamples(data: ShortArray): DoubleArray = DoubleArray(data.size) { data[it] / 32768.0 }

    fun applyWindow(samples: DoubleArray, window: WindowFunctionEnum): DoubleArray {
        val n = samples.size
        return DoubleArray(n) {
            val x = 2 * PI * it / (n - 1)
            val w = when (window) {
                WindowFunctionEnum.RECTANGULAR_WINDOW -> 1.0
                WindowFunctionEnum.HANNING_WINDOW -> 0.5 - 0.5 * cos(x)
                WindowFunctionEnum.HAMMING_WINDOW -> 0.54 - 0.46 * cos(x)
                WindowFunctionEnum.BLACKMAN_WINDOW -> 0.42 - 0.5 * cos(x) + 0.08 * cos(2 * x)
            }
            samples[it] * w
        }
    }

    /**
     * FFT of the frame (its length a power of two); the first half holds the bins up to the Nyquist
     * frequency, the second half mirrors it. [magnitude] gives |X|, otherwise |X|^2.
     */
    fun computeSpectrum(samples: DoubleArray, magnitude: Boolean): DoubleArray {
        val n = samples.size
        val re = samples.copyOf()
        val im = DoubleArray(n)
        var j = 0
        for (i in 1 until n) {
            var bit = n shr 1
            while (j and bit != 0) {
                j = j xor bit
                bit = bit shr 1
            }
            j = j xor bit
            if (i < j) {
                val t = re[i]; re[i] = re[j]; re[j] = t
            }
        }
        var len = 2
        while (len <= n) {
            val ang = -2 * PI / len
            for (start in 0 until n step len) {
                for (k in 0 until len / 2) {
                    val c = cos(ang * k)
                    val s = sin(ang * k)
                    val a = start + k
                    val b = a + len / 2
                    val tr = re[b] * c - im[b] * s
                    val ti = re[b] * s + im[b] * c
                    re[b] = re[a] - tr; im[b] = im[a] - ti
                    re[a] += tr; im[a] += ti
                }
            }
            len = len shl 1
        }
        return DoubleArray(n) {
            val p = re[it] * re[it] + im[it] * im[it]
            if (magnitude) sqrt(p) else p
        }
    }

    /** Bins outside [low, high] Hz set to 0. */
    fun filterSpectrum(spectrum: DoubleArray, low: Double, high: Double): DoubleArray {
        val n = spectrum.size
        return DoubleArray(n) {
            val f = binFrequency(minOf(it, n - it), n)
            if (f in low..high) spectrum[it] else 0.0
        }
    }

    /**
     * Spectral flatness (geometric over arithmetic mean) of [spectrum]: near 1 for noise or
     * silence, lower for tones.
     */
    fun computeFlatness(spectrum: DoubleArray): Double {
        var logSum = 0.0
        var sum = 0.0
        for (v in spectrum) {
            logSum += ln(v + 1e-12)
            sum += v + 1e-12
        }
        val mean = sum / spectrum.size
        return exp(logSum / spectrum.size) / mean
    }

    /**
     * Builds the chromagram from [filtered] and returns the chord as [root index, ChordTypeEnum
     * ordinal], or [-1, -1] on a silent frame or when no chord has all its notes sounding. [spectrum] (the windowed frame) is not needed by the
     * chromagram method; every [mode] uses it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun detectChordIndex(spectrum: DoubleArray?, filtered: DoubleArray, mode: ChordDetectionAlgorithm?): IntArray {
        val n = filtered.size
        val chroma = DoubleArray(NotesEnum.N)
        for (k in 1 until n / 2) {
            val v = filtered[k]
            // Spectral peaks only, so a tone's side bins do not count as the neighbouring notes.
            if (v <= 0 || v < filtered[k - 1] || v < filtered[k + 1]) continue
            val midi = 69 + 12 * log2(binFrequency(k, n) / 440.0)
            chroma[Math.floorMod(midi.roundToInt(), NotesEnum.N)] += v * v
        }
        val max = chroma.maxOrNull() ?: 0.0
        if (max <= 0) {
            reset()
            return intArrayOf(-1, -1)
        }
        for (i in chroma.indices) chroma[i] = chroma[i] / max
        chromagram = chroma
        val total = chroma.sum()
        var best = intArrayOf(-1, -1)
        var bestScore = Double.MAX_VALUE
        confidence = 1.0
        for (root in 0 until NotesEnum.N) {
            for (type in ChordTypeEnum.values()) {
                val notes = ChordUtils.getChordNotes(NotesEnum.get(root), type).filter { it != NotesEnum.NO_NOTE }.map { it.index }
                // Every note of the chord must sound.
                if (notes.any { chroma[it] < MIN_NOTE }) continue
                var outside = 0.0
                for (i in chroma.indices) if (i !in notes) outside += chroma[i] * chroma[i]
                // Energy left outside the template, shared over the bins it leaves out; triads are
                // slightly favoured over the four-note chords that contain them.
                val score = sqrt(outside) / ((NotesEnum.N - notes.size) * (if (notes.size == 3) TRIAD_BIAS else 1.0))
                if (score < bestScore) {
                    bestScore = score
                    best = intArrayOf(root, type.ordinal)
                    confidence = (total - notes.sumOf { chroma[it] }) / total
                }
            }
        }
        return best
    }

    private const val TRIAD_BIAS = 1.06
    /** Least chromagram value (of the strongest note's 1) for a note to count as sounding. */
    private const val MIN_NOTE = 0.1

    private fun binFrequency(k: Int, n: Int) = k.toDouble() * AudioConfig.sampleRate / n
}
