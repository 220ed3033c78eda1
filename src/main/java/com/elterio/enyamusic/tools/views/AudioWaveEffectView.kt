/*
 * Draws 24 bars whose heights mix the stored volume with a sine ripple. A frame runnable reposts
 * itself every 50 ms while running and advances the ripple's phase each time. The start and stop
 * calls turn both that loop and the view's visibility on or off.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.sin

/**
 * Animated level bars. Visible only while the animation runs; bar height follows the last volume
 * (0..100), rippled over time.
 */
class AudioWaveEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#33CCCC") }
    private var volume = 0f
    private var phase = 0
    private var running = false
    /**
     * Each frame shifts the sine by one step and redraws, and it reposts only while running, so
     * stopWaveAnim ends the loop.
     */
    private val frame = object : Runnable {
        override fun run() {
            phase++
            invalidate()
            if (running) postDelayed(this, 50L)
        }
    }

    fun setVolunm(volume: Float) {
        this.volume = volume.coerceIn(0f, 100f)
    }

    fun startWaveAnim() {
        visibility = VISIBLE
        // Without this guard, a second start would post a second frame loop and the phase would
        // advance twice as fast.
        if (running) return
        running = true
        post(frame)
    }

    fun stopWaveAnim() {
        running = false
        removeCallbacks(frame)
        visibility = INVISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bars = 24
        val w = width / (bars * 2f)
        val mid = height / 2f
        for (i in 0 until bars) {
            // The ripple stays in 0..1. With volume 50 and ripple 1, h = half height × (0.1 +
            // 0.45) = 0.55 of it; at volume 0 every bar still stands at 10%.
            val ripple = 0.5f + 0.5f * sin((i + phase) * 0.6).toFloat()
            val h = (height / 2f) * (0.1f + 0.9f * ripple * volume / 100f)
            val x = i * 2 * w + w / 2
            canvas.drawRect(x, mid - h, x + w, mid + h, paint)
        }
    }
}
