package com.elterio.enyamusic.tools.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.audio.TunerSoundPoolUtils

/**
 * Count-in before the drum starts: one bar of [beatCount] ticks (the first strong, the others weak)
 * at the drum's tempo, then [Callback.onFinish] on the main thread.
 */
class NewDrumCountDownPlayer(private val context: Context) {
    interface Callback {
        fun onFinish()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    /** A beat lasts 60000 / bpm ms for a quarter note, scaled by 4 / beatDuration. */
    fun start(bpm: Int, beatDuration: Int, beatCount: Int, callback: Callback) {
        stop()
        val beatMillis = 60_000L * 4 / (bpm.coerceAtLeast(1) * beatDuration.coerceAtLeast(1))
        var beat = 0
        runnable = object : Runnable {
            override fun run() {
                if (beat >= beatCount) {
                    runnable = null
                    callback.onFinish()
                    return
                }
                if (beat == 0) TunerSoundPoolUtils.instance?.playStrong() else TunerSoundPoolUtils.instance?.playWeak()
                beat++
                handler.postDelayed(this, beatMillis)
            }
        }
        handler.post(runnable!!)
    }

    fun stop() {
        runnable?.let { handler.removeCallbacks(it) }
        runnable = null
    }
}
