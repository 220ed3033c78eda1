/*
 * Draws a filled, outlined rounded rectangle behind the current tab title. During a swipe it
 * blends the bounds of the current and next titles by the scroll offset. The navigator supplies
 * each title's bounds through onPositionDataProvide, and pager callbacks update the position and
 * offset and request a redraw.
 */
package com.elterio.enyamusic.tools.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/** A filled, outlined rounded box wrapping the current title, moving with the pager's scroll. */
class WrapPagerIndicator(context: Context?) : View(context), IPagerIndicator {
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // One density-independent pixel wide.
        strokeWidth = resources.displayMetrics.density
    }
    private var roundRadius = 0f
    private var positions: List<PositionData> = emptyList()
    private var position = 0
    private var offset = 0f
    private val rect = RectF()

    fun setFillColor(color: Int) { fillPaint.color = color }

    fun setStrokeColor(color: Int) { strokePaint.color = color }

    fun setRoundRadius(radius: Int) { roundRadius = radius.toFloat() }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until positions are supplied or while the position is out of range.
        if (position !in positions.indices) return
        val from = positions[position]
        // The last title has no neighbour, so it blends with itself.
        val to = positions.getOrNull(position + 1) ?: from
        // The horizontal edges move by the offset. From left 0 to left 100 at offset 0.25 gives
        // left 25.
        rect.set(
            from.left + (to.left - from.left) * offset, from.top.toFloat(),
            from.right + (to.right - from.right) * offset, from.bottom.toFloat()
        )
        val half = strokePaint.strokeWidth / 2
        // Insetting by half the stroke keeps the outline inside the title's bounds.
        rect.inset(half, half)
        canvas.drawRoundRect(rect, roundRadius, roundRadius, fillPaint)
        canvas.drawRoundRect(rect, roundRadius, roundRadius, strokePaint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // Mid-swipe, onPageScrolled owns the position, so a selection only applies when no offset
        // is pending.
        if (offset == 0f) {
            this.position = position
            invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }
}
