/*
 * Wraps a native audio looper behind JNI declarations and turns the integer codes passed to its
 * callback methods into Kotlin state and listener events. Status, track count and BPM are
 * observable properties, so each assignment is forwarded to every subscribed LoopStatusListener.
 * Recording, beat and latency events go instead to single optional lambdas, which the matching
 * setters install. updateCurrentBpm pushes a new tempo to native code first and then publishes it
 * to listeners.
 */
package com.elterio.enyamusic.oboe

import android.content.res.AssetManager
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.properties.Delegates

/**
 * JNI to processing native code
 */
class Loop {
    interface LoopStatusListener {
        fun updateCurrentBpm(bpm: Int)
        fun updateTrackCount(trackCount: Int)
        fun updateLoopStatus(status: LoopStatus)
    }

    enum class LoopStatus {
        NONE, RECORDING, PLAYING, PLAYING_ALL
    }

    /**
     * The observable's initial value sends no notification; only later assignments do, including
     * ones that repeat the current value.
     */
    private var trackCount: Int by Delegates.observable(0) { _, _, new ->
        listeners.forEach { it.updateTrackCount(new) }
    }

    private var status: LoopStatus by Delegates.observable(LoopStatus.NONE) { _, _, new ->
        listeners.forEach { it.updateLoopStatus(new) }
    }

    fun getCurrentStatus(): LoopStatus = status

    private var bpm: Int by Delegates.observable(0) { _, _, new ->
        listeners.forEach { it.updateCurrentBpm(new) }
    }

    /**
     * A set, so subscribing the same listener twice registers it only once and a single
     * unsubscribe removes it.
     */
    private val listeners = mutableSetOf<LoopStatusListener>()

    fun subscribe(observer: LoopStatusListener) {
        listeners.add(observer)
    }

    fun unsubscribe(observer: LoopStatusListener) {
        listeners.remove(observer)
    }

    /**
     * These bodies live in a native library bound through JNI; calling any of them before that
     * library is loaded throws UnsatisfiedLinkError.
     */
    external fun playTrack(trackId: Long)
    external fun stopTrack(trackId: Long)
    external fun stopAllTrack()
    external fun addDrum(newTrackPath: String): Long
    external fun deleteDrum()
    external fun addTrack(newTrackPath: String): Long
    external fun getLastTrackId(): Long
    external fun playAllTrack()
    external fun muteTrack(trackId: Long, isMute: Boolean)
    external fun setVolume(trackId: Long, volume: Float)
    external fun setBufferSizeInFrames(bufferSize: Int)
    external fun openEffect(trackId: Long, isOpen: Boolean)
    external fun setReverbEffect(trackId: Long, progress: Int)
    external fun setChorusEffect(trackId: Long, progress: Int)
    external fun setEchoEffect(trackId: Long, progress: Int)
    external fun setLatencyTime(latencyMillis: Long)
    external fun startRecord()
    external fun stopRecording()
    external fun exportWaveFile(fileName: String): Boolean
    external fun saveWaveFile(trackId: Long, fileName: String): Boolean
    private external fun updateBpm(bpm: Int)
    external fun updateMetronome(
        beatCount: Int,
        beatDuration: Int,
        bpm: Int,
        rhythmType: Int
    )

    external fun setMetronomeOn(isOn: Boolean)
    external fun init(
        assetManager: AssetManager,
        strongPath: String,
        secondStrongPath: String,
        weakPath: String,
        beatCount: Int,
        beatDuration: Int,
        bpm: Int
    )

    external fun getTimestampLatency(): Double
    external fun getCurrentBpm(): Int
    external fun getBeatCount(): Int
    external fun getBeatDuration(): Int
    external fun deleteTrack(trackId: Long)
    external fun deleteAllTrack()
    external fun startLatencyTest()
    external fun restartStream()
    external fun clean()
    external fun isHadTrack(): Boolean
    external fun isHadDrum(): Boolean

    /**
     * Writes each short as two bytes, low byte first; for example, shorts [0x0102, 0x0304] become
     * bytes [0x02, 0x01, 0x04, 0x03].
     */
    private fun shortToBytes(shorts: ShortArray): ByteArray {
        val bytes = ByteArray(shorts.size * 2)
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(shorts)
        return bytes
    }

    /**
     * Each handler stays null until its setter runs, and is invoked with a safe call, so events
     * arriving earlier are dropped; a later setter call replaces the previous handler.
     */
    private var onRecordStart: (() -> Unit)? = null
    private var onRecordStop: (() -> Unit)? = null
    private var onRecordUpdate: ((bytes: ByteArray) -> Unit)? = null
    private var onLatencyTestCallback: ((latencyMillis: Long) -> Unit)? = null
    private var onBeatCallback: ((count: Int, position: Int) -> Unit)? = null
    /**
     * Codes 1, 2 and 3 map to RECORDING, PLAYING and PLAYING_ALL; any other value, such as 0 or 7,
     * falls back to NONE.
     */
    fun onLoopStatusUpdate(status: Int) {
        this.status = when (status) {
            1 -> LoopStatus.RECORDING
            2 -> LoopStatus.PLAYING
            3 -> LoopStatus.PLAYING_ALL
            else -> LoopStatus.NONE
        }
    }

    fun onTrackCountUpdate(trackCount: Int) {
        this.trackCount = trackCount
    }

    /**
     * The native tempo is updated before the observable field, so listeners hear the new BPM only
     * after native code has received it.
     */
    fun updateCurrentBpm(bpm: Int) {
        updateBpm(bpm)
        this.bpm = bpm
    }

    /**
     * Status codes that match none of the three branches are ignored, and a RECORDING update with
     * null samples is skipped rather than delivered empty.
     */
    fun updateRecorderStatus(status: Int, shorts: ShortArray?) {
        when (status) {
            Recorder.RecordStatus.RECORD_START.status -> onRecordStart?.invoke()
            Recorder.RecordStatus.RECORDING.status -> shorts?.let { onRecordUpdate?.invoke(shortToBytes(it)) }
            Recorder.RecordStatus.RECORD_STOP.status -> onRecordStop?.invoke()
        }
    }

    fun setOnRecordUpdate(onRecordUpdate: (bytes: ByteArray) -> Unit) {
        this.onRecordUpdate = onRecordUpdate
    }

    fun setOnBeatCallback(onBeatCallback: (count: Int, position: Int) -> Unit) {
        this.onBeatCallback = onBeatCallback
    }

    fun setOnRecordStart(onRecordStart: () -> Unit) {
        this.onRecordStart = onRecordStart
    }

    fun setOnRecordStop(onRecordStop: () -> Unit) {
        this.onRecordStop = onRecordStop
    }

    fun setOnLatencyCallback(callback: (latencyMillis: Long) -> Unit) {
        onLatencyTestCallback = callback
    }

    /**
     * Listeners are notified even when the status is already NONE, because the observable fires on
     * every assignment.
     */
    fun resetNoneStatus() {
        status = LoopStatus.NONE
    }

    fun onBeat(count: Int, position: Int) {
        onBeatCallback?.invoke(count, position)
    }

    fun onLatencyTest(latencyMillis: Long) {
        onLatencyTestCallback?.invoke(latencyMillis)
    }

}
