/*
 * Draws a tuner trace that scrolls downward: a grid of vertical cent lines, horizontal lines that
 * move down, and coloured dots for each pitch reading. A background thread wakes every 30 ms while
 * isStart is true. On each tick it moves the grid offset and every point down 2 px, drops points
 * below the view, and posts a redraw. addCent turns a cent value into an x position through
 * getCentX. That uses verLineSpace, which drawBg sets, so x positions are only meaningful after
 * the first draw. The points list is shared by the thread, addCent and onDraw, and is
 * copy-on-write, so each iteration works on a snapshot.
 */
package com.elterio.enyamusic.tools.tuner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.tuner.CentPoint
import app.util2.Logger
import app.util2.ViewUtils
import com.elterio.enyamusic.tools.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

class NewTunerTopBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paint = Paint().apply {
        isAntiAlias = true //抗锯齿
    }
    /**
     * A 200 cent range each way, in 10 cent columns, gives 40 columns.
     */
    private val maxCent = 200
    private val centSpace = 10
    private val verLineCount = context.resources.getInteger(R.integer.ver_line_count)
    private val bgColor = context.resources.getColor(R.color.white)
    private val lineColor = context.resources.getColor(R.color.tuner_line_color)
    private val okColor = context.resources.getColor(R.color.tuner_ok_color)
    private val highColor = context.resources.getColor(R.color.tuner_higher_color)
    private val lowColor = context.resources.getColor(R.color.tuner_lower_color)
    private var points = CopyOnWriteArrayList<CentPoint>()
    /**
     * The y at which new points enter the trace, changed through setCentY.
     */
    private var centY = 30

    private var horLineSpace = 0f
    private var verLineSpace = 0f
    /**
     * The scroll offset of the horizontal lines, which wraps back to 0 once it reaches
     * horLineSpace.
     */
    private var offsetY = 0
    private var isStart = true

    private val path = Path()
    private val rectF = RectF()
    private val centPointRectF = RectF()
    private val bgBottomRadio: Float = ViewUtils.dpToPx(context, 20f)
    // 创建一个子线程去执行一些不能阻塞主线程的操作
    private val refreshThread = Thread {
        // The loop keeps sleeping while paused and only ends when interrupted.
        while (true) {
            try {
                Thread.sleep(30)
            } catch (e: InterruptedException) {
                // 线程被中断（onDestroy）后结束循环
                return@Thread
            } catch (e: Exception) {
                Logger.logError(e)
            }
            if (isStart) {
                offsetY += 2
                if (offsetY >= horLineSpace) {
                    offsetY = 0
                }
                if (points.isNotEmpty()) {
                    try {
                        points.forEach {
                            it.y = it.y + 2
                        }
                        // 移除超出的数据
                        points.removeAll { it.y > height }
                    } catch (e: Exception) {
                        Logger.logError(e)
                    }
                }
                // postInvalidate is used because this runs off the main thread.
                postInvalidate()
            }
        }
    }

    init {
        refreshThread.start()
    }

    private fun drawBg(canvas: Canvas) {
        // 画竖线
        paint.color = lineColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 0.5f
        val count = (maxCent / centSpace) * 2
        // For example, a width of 400 gives 10 px per column, and each column stands for 10 cents.
        verLineSpace = width / count.toFloat()
        for (i in 0..count) {
            // The two edge lines at i = 0 and i = count are skipped.
            if (i != 0 && i != count) { // 不画0边线
                canvas.drawLine(i * verLineSpace, 0f, i * verLineSpace, height.toFloat(), paint)
            }
        }
        // 画横线
        if (horLineSpace == 0f) {
            // Computed only on the first draw, so a later height change does not update it. Until
            // then, offsetY >= 0f is true and the offset resets every tick.
            horLineSpace = height / verLineCount.toFloat()
        }

        for (w in 0..verLineCount) {
            // Shifting each line by offsetY makes the grid appear to scroll downward.
            canvas.drawLine(0f, offsetY + w * horLineSpace, width.toFloat(), offsetY + w * horLineSpace, paint)
        }
    }

    private fun drawBg2(canvas: Canvas) {
        paint.color = bgColor
        paint.style = Paint.Style.FILL
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    // 绘制音分点
    private fun drawCentPoint(canvas: Canvas, point: CentPoint) {
        // Any result other than LOW or HIGH is drawn in the OK colour.
        val color = point.result.let {
            when (it) {
                NoteResultEnum.OK -> okColor
                NoteResultEnum.LOW -> lowColor
                NoteResultEnum.HIGH -> highColor
                else -> {
                    okColor }
            }
        }
        paint.color = color
        paint.style = Paint.Style.FILL
        // A reading is drawn as a 5 px wide, 12 px tall pill, and a bridge point as a 3 px tall
        // one.
        if (point.type == 0) { // 音分点
            centPointRectF.set(point.x - 2.5f, point.y.toFloat(), point.x + 2.5f, point.y + 12f)
        } else { // 中间点
            centPointRectF.set(point.x + 3.5f, point.y.toFloat(), point.x - 3.5f, point.y + 3f)
        }
        canvas.drawRoundRect(centPointRectF, 10f, 10f, paint)
    }

    // 只有底部两个角为圆角的背景路径
    private fun genPath(): Path {
        path.reset()
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(
            rectF,
            floatArrayOf(0f, 0f, 0f, 0f, bgBottomRadio, bgBottomRadio, bgBottomRadio, bgBottomRadio),
            Path.Direction.CW
        )
        return path
    }

    fun addCent(cent: Int, result: NoteResultEnum) {
        val centTemp = getCentX(cent)
        // When there is no previous point, lastX is 0, which also turns off bridging.
        val lastX = if (points.isNotEmpty()) {
            try {
                points.last().x
            } catch (e: Exception) {
                Logger.logError(e)
                0
            }
        } else {
            0
        }
        val absX = abs(centTemp - lastX)
        // Bridge points fill gaps of 40 to 300 px. For example, lastX 100 and a new x of 160 add
        // points at 100, 115, 130, 145 and 160.
        if (lastX != 0 && absX in 40..300) { // 大于等于这个值才画中间点，说明两个点之间相差太远
            if (centTemp > lastX) { // 新来的值大于上一次的值
                for (i in lastX..centTemp step 15) {
                    // 放一些中间点，这样波线就不会断掉
                    points.add(CentPoint(i, centY, cent, result, 1))
                }
            } else { // 新来的值小于上一次的值
                for (i in centTemp..lastX step 15) {
                    points.add(CentPoint(i, centY, cent, result, 1))
                }
            }
        }
        // The reading itself is appended after any bridge points.
        points.add(CentPoint(getCentX(cent), centY, cent, result))
    }

    fun getCentX(cent: Int): Int {
        // Clamp the cent value to plus or minus maxCent.
        val centTemp = if(cent >= 0) {
            if (cent > maxCent) {
                maxCent
            } else {
                cent
            }
        } else { // 音分小于0
            if (cent < -maxCent) {
                -maxCent
            } else {
                cent
            }
        }
        // Shift by maxCent and scale to pixels. For example, -50 cents with verLineSpace 10 gives
        // (150 * 10 / 10) = 150. Before the first draw verLineSpace is 0, so every x is 0.
        return ((centTemp + maxCent) * verLineSpace / centSpace).toInt() // newCentX
    }

    fun onDestroy() {
        // If the interrupt lands outside sleep, the interrupt flag stays set, so the next sleep
        // throws and the thread still ends.
        isStart = false
        try {
            refreshThread.interrupt()
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun onRestart() {
        // Only resumes movement; a thread ended by onDestroy is not restarted.
        isStart = true
    }

    fun onStop() {
        isStart = false
    }

    fun reset() {
        points.clear()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)
        super.onDraw(canvas)
        drawBg(canvas)
        if (points.isNotEmpty()) {
            try {
                points.forEach {
                    drawCentPoint(canvas, it)
                }
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }

    fun setCentY(y: Int) {
        // Affects only points added after this call.
        centY = y
    }
}
