/*
 * Draws a grey track arc with a coloured progress arc over it and turns touch positions into
 * progress. Angles are measured clockwise from START, so 0 is the arc's start and SWEEP its end.
 * setProgress clamps the value into min..max, notifies the listener when the value changes or on
 * any user touch, and redraws.
 */
package com.elterio.enyamusic.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2

/**
 * A round seek bar: an arc of [SWEEP] degrees from [START] (clockwise), filled up to [progress] in
 * [min]..[max]; dragging along the arc sets the progress.
 */
class ArcSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnChangeListener {
        fun onStartTracking()
        fun onStopTracking()
        fun onTouchUp(view: ArcSeekBar?, fromUser: Boolean)
        fun onProgressChanged(view: ArcSeekBar?, progress: Float, max: Float, fromUser: Boolean)
    }

    private companion object {
        const val START = 135f
        const val SWEEP = 270f
    }

    var min = 0
    var max = 100
    var strokeWidth = 12
        set(value) { field = value; invalidate() }
    private var current = 0
    var progress: Int
        get() = current
        set(value) = setProgress(value, false)

    private var listener: OnChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()

    fun setOnChangeListener(listener: OnChangeListener?) { this.listener = listener }

    private fun setProgress(value: Int, fromUser: Boolean) {
        val p = value.coerceIn(min, max)
        val changed = p != current
        current = p
        if (changed || fromUser) listener?.onProgressChanged(this, p.toFloat(), max.toFloat(), fromUser)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val half = strokeWidth * resources.displayMetrics.density / 2
        oval.set(half, half, width - half, height - half)
        paint.strokeWidth = half * 2
        paint.color = Color.LTGRAY
        canvas.drawArc(oval, START, SWEEP, false, paint)
        paint.color = Color.rgb(0xE6, 0x5D, 0x32)
        // Guards against a zero span when min equals max; e.g. min 0, max 100, progress 50 draws a
        // 135-degree progress arc.
        val span = (max - min).coerceAtLeast(1)
        canvas.drawArc(oval, START, SWEEP * (progress - min) / span, false, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> listener?.onStartTracking()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onStopTracking()
                listener?.onTouchUp(this, true)
                return true
            }
        }
        // atan2 gives -180..180 degrees around the view centre, 0 to the right and clockwise
        // positive because screen y grows downwards; adding 720 before the modulo keeps the result
        // non-negative. E.g. a touch straight below the centre is 90, becomes (90 - 135 + 720) %
        // 360 = 315, which is past SWEEP and ignored: that is the gap at the bottom.
        var angle = Math.toDegrees(atan2((event.y - height / 2f).toDouble(), (event.x - width / 2f).toDouble())).toFloat()
        angle = (angle - START + 720) % 360
        // E.g. min 0, max 100 and angle 135 give progress 50; both DOWN and MOVE events set
        // progress, while UP and CANCEL only end tracking.
        if (angle <= SWEEP) setProgress(min + Math.round((max - min) * angle / SWEEP), true)
        return true
    }
}
