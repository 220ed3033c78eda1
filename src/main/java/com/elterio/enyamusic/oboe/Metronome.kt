/*
 * Declares a metronome whose setup, sound loading, beat settings and playback are all external
 * functions implemented natively. The only Kotlin logic is onBeat, which relays beat events with
 * their count and position to an optional callback.
 */
package com.elterio.enyamusic.oboe

import android.content.res.AssetManager

/**
 * The callback is fixed at construction and defaults to null, so a metronome built without one
 * reports no beats.
 */
class Metronome(val callback: MetronomeCallback? = null) {

    /**
     * 主动接口
     */
    external fun init(assetManager: AssetManager, strongPath: String, secondStrongPath: String, weakPath: String, beatCount: Int, beatDuration: Int, bpm: Int, rhythmType: Int)
    external fun update(beatCount: Int, beatDuration: Int, bpm: Int, rhythmType: Int)
    external fun updateBpm(bpm: Int)
    external fun updateVolume(volume: Float)
    external fun updateBeat(position: Int, beatType: Int)
    external fun getBeats(): IntArray
    external fun start()
    external fun stop()
    external fun clean()

    // 设置模板类型
    external fun addHummerVoice(assetManager: AssetManager, onePath: String, twoPath: String, threePath: String,
                                fourPath: String, fivePath: String, sixPath: String, daPath: String)
    external fun addOtherVoice(assetManager: AssetManager, type: Int, strongPath: String, weakPath: String)
    external fun setMetronomeType(type: Int)

    /**
     * 回调
     */
    fun onBeat(count: Int, position: Int) {
        // The safe call makes a missing callback a silent no-op rather than an error.
        callback?.onBeat(count, position)
    }

    interface MetronomeCallback{
        fun onBeat(count: Int, position: Int)
    }
}
