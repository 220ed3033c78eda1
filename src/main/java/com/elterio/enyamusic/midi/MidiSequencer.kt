/*
 * Declares JNI entry points into a native MIDI sequencer, which loads SF2 soundfonts, queues
 * tick-stamped events, plays them and exports WAV files. It also relays native progress callbacks
 * to one Kotlin listener.
 */
package com.elterio.enyamusic.midi

class MidiSequencer {
    external fun init()
    external fun clean()
    external fun start()
    external fun stop()
    external fun clearEvents()

    external fun loadSf2(path: String): Int
    /**
     * Every argument except ticks has a default, so an event type needs only its type and tick.
     */
    external fun pushEvent(
        type: Int,
        channel: Int = 0,
        key: Short = 0,
        vel: Short = 0,
        control: Short = 0,
        value: Int = 0,
        pitch: Int = 0,
        duration: Long = 0,
        scale: Double = 0.0,
        ticks: Long,
    )

    external fun selectSf2(sfId: Int, channel: Int, bankNum: Int, presetNum: Int)
    external fun exportToWav(
        soundfontPath: String,
        midiPath: String,
        bpm: Int,
        outputWavFilePath: String
    )

    external fun setScale(scale: Double)
    external fun setGain(gain: Float)
    external fun getCurrentTick(): Long

    /**
     * Holds a single listener, and setting a new one replaces the old.
     */
    private var callback: MidiSequencerCallback? = null
    /**
     * Calls that arrive before a listener is set are dropped.
     */
    fun onSequencerCallback(time: Int, channel: Int) {
        callback?.onSequencerCallback(time, channel)
    }

    fun setOnSequencerCallback(callback: MidiSequencerCallback) {
        this.callback = callback
    }

    interface MidiSequencerCallback {
        fun onSequencerCallback(time: Int, channel: Int)
    }
}
