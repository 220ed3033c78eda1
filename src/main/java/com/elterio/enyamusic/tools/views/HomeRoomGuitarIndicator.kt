/*
 * Draws a row of rounded page bars for a banner and fills the selected bar with the selected
 * color, growing from left to right over time. A background thread started at construction ticks
 * every 50 ms: on a page change it clears the progress, otherwise it widens it by one hundredth of
 * the selected width until it reaches the full width. onDraw sets the starting point at the
 * selected bar's left edge, which lets growth begin, so a full fill takes about 100 ticks (5 s).
 * start() forces a reset and enables redraws, stop() only disables redraws, and detaching
 * interrupts the thread.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import app.util2.Logger
import com.youth.banner.indicator.RectangleIndicator

class HomeRoomGuitarIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RectangleIndicator(context, attrs, defStyleAttr) {

    private var isRunning = false
    private val rectF = RectF()
    private var positionLeft = -1F
    private var positionRight = -1F
    /**
     * -99 never equals a real page index, so the first tick always clears the progress.
     */
    private var currentPosition = -99

    // 每50ms推进一次选中项的进度, 运行中时刷新界面; it ends when the view leaves the window.
    private val refreshThread = Thread {
        while (!Thread.currentThread().isInterrupted) {
            // A new page, or a reset from start(), drops the old progress so that onDraw can
            // re-anchor it on the new bar.
            if (currentPosition != config.currentPosition) {
                currentPosition = config.currentPosition
                positionRight = -1F
                positionLeft = -1F
            } else {
                // Grows only after onDraw has anchored it (right != -1). With selectedWidth 40 it
                // grows 0.4 per tick and stops at 40.
                if (positionRight != -1F && positionRight - positionLeft < config.selectedWidth) {
                    positionRight += config.selectedWidth / 100F
                    if (positionRight - positionLeft > config.selectedWidth) {
                        positionRight = positionLeft + config.selectedWidth
                    }
                }
            }
            // The call is made from a background thread, so it uses postInvalidate. While stopped,
            // progress still advances but no redraw is requested.
            if (isRunning) postInvalidate()
            // An interrupt during sleep throws and clears the interrupted flag, so the break is
            // what ends the loop; without it the while check would keep going.
            try {
                Thread.sleep(50)
            } catch (e: InterruptedException) {
                break
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }

    init {
        refreshThread.start()
    }

    /**
     * 开始动画
     */
    fun start() {
        // Makes the next tick see a page change and restart the fill from zero.
        currentPosition = -99
        isRunning = true
    }

    /**
     * 结束动画
     */
    fun stop() {
        isRunning = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        refreshThread.interrupt()
    }

    override fun onDraw(canvas: Canvas) {
        val indicatorSize = config.indicatorSize
        // With zero or one page nothing is drawn, not even the normal bars.
        if (indicatorSize <= 1) {
            return
        }
        var left = 0f
        for (i in 0 until indicatorSize) {
            mPaint.color = config.normalColor
            var width = config.normalWidth
            if (config.currentPosition == i) width = config.selectedWidth
            // The fill is anchored at zero width on the selected bar's left edge, and the thread
            // grows it from there.
            if (config.currentPosition == i && positionLeft == -1F) {
                positionLeft = left
                positionRight = left
            }

            rectF[left, 0f, left + width] = config.height.toFloat()
            // With normalWidth 10, selectedWidth 40, space 8 and page 1 selected, the bars span
            // 0–10, 18–58 and 66–76.
            left += width + config.indicatorSpace
            canvas.drawRoundRect(rectF, config.radius.toFloat(), config.radius.toFloat(), mPaint)
        }
        // The fill is skipped until it has positive width.
        if (positionRight > positionLeft) {
            // 绘制动画进度
            mPaint.color = config.selectedColor
            rectF[positionLeft, 0f, positionRight] = config.height.toFloat()
            canvas.drawRoundRect(rectF, config.radius.toFloat(), config.radius.toFloat(), mPaint)
        }
    }
}
