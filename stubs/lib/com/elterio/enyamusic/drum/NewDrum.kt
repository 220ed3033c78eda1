// Stand-in for the native drum engine (com.elterio.enyamusic.drum.NewDrum, not in the tree): no sound.
// It keeps the play state, tempo, volume, loop flag and the loaded kit, and walks the files beat by beat
// on the main looper, reporting beats, progress, bar changes, loops and fills to the callback.
// The method names follow how the app calls the engine: resume() while PLAYING pauses, stop() while
// PAUSE continues, release() ends playback (STOP).
package com.elterio.enyamusic.drum

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.RandomAccessFile

class NewDrum {
    enum class DrumStatus { PLAYING, PAUSE, STOP }

    interface NewDrumCallback {
        fun getFlower(index: Int, beatPosition: Int, beatCount: Int, beatDuration: Int): EnyaMidiFile?
        fun onUpdatePlayingStatus(status: DrumStatus)
        fun onUpdateProgress(index: Int, progress: Int, beatPosition: Int)
        fun onLoop()
        fun onChangeBeatCount(beatCount: Int)
        fun onBeatCallback(currentBeat: Int, measure: Int)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var callback: NewDrumCallback? = null
    private var files: List<EnyaMidiFile> = emptyList()
    private var status = DrumStatus.STOP
    private var bpm = 120
    private var volume = 100
    private var loop = true
    var sf2Path: String? = null
        private set

    // position: file index, repeat of that file, beat within the repeat; beats left of a fill
    private var fileIndex = 0
    private var repeat = 0
    private var beat = 0
    private var flowerBeats = 0

    private val tick = object : Runnable {
        override fun run() {
            if (status != DrumStatus.PLAYING) return
            step()
            if (status == DrumStatus.PLAYING) handler.postDelayed(this, beatMillis())
        }
    }

    fun init() {}

    fun loadSf2(path: String) { sf2Path = path }

    fun setBpm(bpm: Int) { this.bpm = bpm }

    fun getBpm(): Int = bpm

    fun setLoop(loop: Boolean) { this.loop = loop }

    fun setVolume(volume: Int) { this.volume = volume }

    fun getVolume(): Int = volume

    fun getStatus(): DrumStatus = status

    fun setDrumCallback(callback: NewDrumCallback?) { this.callback = callback }

    fun start(files: ArrayList<EnyaMidiFile>, isNeedLastEvent: Boolean) {
        handler.removeCallbacks(tick)
        this.files = ArrayList(files)
        fileIndex = 0; repeat = 0; beat = 0; flowerBeats = 0
        if (this.files.isEmpty()) return
        setStatus(DrumStatus.PLAYING)
        callback?.onChangeBeatCount(current().beatCount)
        handler.post(tick)
    }

    /** Asks the callback for a fill for the rest of the bar; true when one was given. */
    fun addFlower(): Boolean {
        if (status != DrumStatus.PLAYING || files.isEmpty()) return false
        val f = current()
        val position = beat % f.beatCount
        val flower = callback?.getFlower(fileIndex, position, f.beatCount, f.beatDuration) ?: return false
        flowerBeats = (f.beatCount - position).coerceAtMost(beatsOf(flower))
        return true
    }

    fun resume() {
        if (status == DrumStatus.PLAYING) {
            handler.removeCallbacks(tick)
            setStatus(DrumStatus.PAUSE)
        }
    }

    fun stop() {
        if (status == DrumStatus.PAUSE) {
            setStatus(DrumStatus.PLAYING)
            handler.postDelayed(tick, beatMillis())
        }
    }

    fun release() {
        handler.removeCallbacks(tick)
        if (status != DrumStatus.STOP) setStatus(DrumStatus.STOP)
    }

    fun pause() { handler.removeCallbacks(tick) }

    fun clean() {
        release()
        files = emptyList()
        sf2Path = null
    }

    /** Writes a silent 16-bit mono 44.1 kHz WAV as long as the files played once each at [bpm]. */
    fun exportToWav(sf2Path: String, bpm: Int, files: Array<EnyaMidiFile>, tempMidi: String, wav: String) {
        val beats = files.sumOf { beatsOf(it) * it.count }
        val bytes = (44100L * 60 * beats / bpm.coerceAtLeast(1)).toInt() * 2
        File(wav).parentFile?.mkdirs()
        RandomAccessFile(wav, "rw").use { out ->
            out.setLength(0)
            fun le(v: Int, n: Int) { for (i in 0 until n) out.write(v shr (8 * i) and 0xFF) }
            out.writeBytes("RIFF"); le(36 + bytes, 4); out.writeBytes("WAVEfmt "); le(16, 4); le(1, 2); le(1, 2)
            le(44100, 4); le(88200, 4); le(2, 2); le(16, 2); out.writeBytes("data"); le(bytes, 4)
            out.setLength(44L + bytes)
        }
    }

    private fun current() = files[fileIndex]

    /** Beats in one pass of the file: from its last tick, at least one bar. */
    private fun beatsOf(f: EnyaMidiFile): Int {
        val beatTicks = f.resolution * 4 / f.beatDuration
        val beats = ((f.lastTick + beatTicks - 1) / beatTicks).toInt()
        return if (beats < f.beatCount) f.beatCount else beats
    }

    private fun beatMillis(): Long {
        val f = if (files.isEmpty()) null else current()
        return 60_000L * 4 / ((f?.beatDuration ?: 4) * bpm.coerceAtLeast(1))
    }

    private fun step() {
        val f = current()
        val total = beatsOf(f)
        val position = beat % f.beatCount
        if (flowerBeats > 0) flowerBeats--
        callback?.onBeatCallback(position, beat / f.beatCount)
        callback?.onUpdateProgress(fileIndex, (beat + 1) * 100 / total, position)
        beat++
        if (beat < total) return
        beat = 0
        if (++repeat < f.count) return
        repeat = 0
        if (++fileIndex < files.size) {
            callback?.onChangeBeatCount(current().beatCount)
            return
        }
        fileIndex = 0
        if (loop) {
            callback?.onLoop()
            callback?.onChangeBeatCount(current().beatCount)
        } else {
            setStatus(DrumStatus.STOP)
        }
    }

    private fun setStatus(s: DrumStatus) {
        status = s
        callback?.onUpdatePlayingStatus(s)
    }
}
