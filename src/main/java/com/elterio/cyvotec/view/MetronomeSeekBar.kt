/*
 * Draws the seek bar in three layers: the centre image, a progress arc on a circle at 75% of the
 * radius, and the thumb at 84% of the radius. drawBg sets centerX and centerY, which drawProgress
 * then uses, so it must run first. onDraw scales radius down before drawing the thumb, so it
 * restores the saved radius at the start of every frame.
 */
package com.elterio.cyvotec.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.elterio.enyamusic.tools.views.MusicToolSeekBar

class MetronomeSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MusicToolSeekBar(context, attrs, defStyleAttr) {

    /**
     * Holds the radius captured on the first draw. Zero means nothing has been captured yet.
     */
    private var originRadius = 0f

    private fun drawProgress(canvas: Canvas) {
        paint?.apply {
            reset()
            isAntiAlias = true //抗锯齿
            strokeWidth = this@MetronomeSeekBar.strokeWidth //画笔宽度
            style = Paint.Style.STROKE
            color = progressColor

            //确定圆形的位置
            val diameter = radius * 0.75f * 2 // 圆的直径
            // Example: radius 100 gives an arc circle of diameter 150, with its left edge at
            // centerX - 75.
            val mLeft = centerX - radius * 0.75f // 小圆的左上角的位置
            val mTop = centerY - radius * 0.75f //小圆的上方的位置
            val rectF = RectF(mLeft, mTop, mLeft + diameter, diameter + mTop)

            val progressRatio = ratio
            // With a ratio of zero no arc is drawn at all.
            if (progressRatio != 0f) {
                // The sweep scales with the ratio: a sweepAngle of 300 at ratio 0.5 draws 150
                // degrees from startAngle.
                canvas.drawArc(rectF, startAngle.toFloat(), sweepAngle * progressRatio, false, this)
            }
        }
    }

    private fun drawBg(canvas: Canvas) {
        centerImage?.apply {
            setBounds(
                0, 0, width, height
            )
            // The centre shifts with padding: width 200, paddingLeft 20 and paddingRight 0 give
            // centerX 110.
            centerX = ((width + paddingLeft - paddingRight) / 2.0f)
            centerY = ((height + paddingTop - paddingBottom) / 2.0f)
            draw(canvas)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (originRadius == 0f) {
            originRadius = radius
        }
        // Without this reset, the 0.84 scaling below would shrink the radius again on every
        // redraw.
        radius = originRadius
        //绘制小圓和进度条
        drawBg(canvas)
        drawProgress(canvas)

        // the thumb is drawn on a slightly smaller radius than the progress arc
        radius *= 0.84f
        drawThumb(canvas)
    }
}
