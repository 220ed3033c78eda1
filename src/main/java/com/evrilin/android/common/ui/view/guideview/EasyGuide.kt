/*
 * Builds a guide overlay for an activity. Builder collects the highlighted view, its padding and
 * shape, the tip views and the tap behaviour, and show adds a GuideView over the decor view.
 * GuideView paints a translucent black layer with an even-odd hole around the highlighted view,
 * recomputing the hole from the view's window position on each draw, and it takes every touch.
 * show and dismiss report to the OnStateChangedListener, which must be set before show to receive
 * onShow or onError.
 */
package com.evrilin.android.common.ui.view.guideview

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.evrilin.android.common.ui.view.guideview.support.OnStateChangedListener

/**
 * A dimmed overlay over the whole activity with a hole around one view and tip views placed at
 * window positions.
 */
class EasyGuide private constructor(private val builder: Builder) {
    private var listener: OnStateChangedListener? = null
    /**
     * Non-null only while the overlay is shown; dismiss uses it to find the overlay and does
     * nothing on repeat calls.
     */
    private var guideView: GuideView? = null

    fun setOnStateChangedListener(listener: OnStateChangedListener) {
        this.listener = listener
    }

    fun show() {
        try {
            // Any exception while building or adding the overlay is caught and reported as
            // onError, and guideView then stays null, so dismiss does nothing.
            val decor = builder.activity.window.decorView as ViewGroup
            val view = GuideView(builder.activity)
            builder.tips.forEach { (tipsView, x, y, params) ->
                params.leftMargin = x
                params.topMargin = y
                (tipsView.parent as? ViewGroup)?.removeView(tipsView)
                view.addView(tipsView, params)
            }
            decor.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                if (decor.height > 0) decor.height + builder.bgMoreHeight else ViewGroup.LayoutParams.MATCH_PARENT))
            guideView = view
            listener?.onShow()
        } catch (e: Exception) {
            listener?.onError()
        }
    }

    fun dismiss() {
        val view = guideView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        guideView = null
        listener?.onDismiss()
    }

    @SuppressLint("ViewConstructor")
    private inner class GuideView(activity: Activity) : RelativeLayout(activity) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val highlight = RectF()

        init {
            // ViewGroups skip onDraw by default, so drawing is turned on here. Being clickable
            // makes the overlay consume touches instead of passing them to the views beneath.
            setWillNotDraw(false)
            isClickable = true
        }

        private fun updateHighlight() {
            val target = builder.highlightView ?: return
            val location = IntArray(2)
            target.getLocationInWindow(location)
            val own = IntArray(2)
            getLocationInWindow(own)
            // Both positions are in window coordinates, so their difference places the target in
            // the overlay's own coordinates. For example, a 200x50 target at (100, 400), an
            // overlay at (0, 0) and pads of 8 give the rect (92, 392, 308, 458).
            val left = (location[0] - own[0]).toFloat()
            val top = (location[1] - own[1]).toFloat()
            highlight.set(left - builder.padLeft, top - builder.padTop,
                left + target.width + builder.padRight, top + target.height + builder.padBottom)
        }

        override fun onDraw(canvas: Canvas) {
            updateHighlight()
            val path = Path().apply {
                // With EVEN_ODD, the area covered by both the full rect and the highlight shape
                // counts as outside the path, which leaves a hole.
                fillType = Path.FillType.EVEN_ODD
                addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
                if (builder.highlightView != null) {
                    if (builder.shapeTypeRound) {
                        // A radius of half the height makes the hole a pill with semicircular
                        // ends.
                        val r = highlight.height() / 2
                        addRoundRect(highlight, r, r, Path.Direction.CW)
                    } else {
                        addRect(highlight, Path.Direction.CW)
                    }
                }
            }
            paint.color = BG_COLOR
            canvas.drawPath(path, paint)
            if (builder.fillBackground && builder.highlightView != null) {
                paint.color = Color.WHITE
                // The white fill is a plain rectangle over the whole highlight, even when the hole
                // is round.
                canvas.drawRect(highlight, paint)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Every event other than ACTION_UP is consumed without action, so the gesture keeps
            // arriving here and only the UP event decides the outcome.
            if (event.action != MotionEvent.ACTION_UP) {
                return true
            }
            val target = builder.highlightView
            if (target != null && highlight.contains(event.x, event.y)) {
                if (builder.performViewClick) {
                    target.performClick()
                }
                // With highlightViewClick on, a tap inside the hole goes to onHeightlightViewClick
                // and returns early, with no shade callback and no dismissal. Otherwise the tap
                // falls through as a tap on the shade.
                if (builder.highlightViewClick) {
                    listener?.onHeightlightViewClick(target)
                    return true
                }
            }
            listener?.onShadowViewClick()
            if (builder.dismissAnyWhere) {
                dismiss()
            }
            return true
        }
    }

    internal data class Tip(val view: View, val x: Int, val y: Int, val params: RelativeLayout.LayoutParams)

    class Builder(internal val activity: Activity) {
        internal var highlightView: View? = null
        internal var fillBackground = false
        internal var shapeTypeRound = false
        internal var padLeft = 0f
        internal var padRight = 0f
        internal var padTop = 0f
        internal var padBottom = 0f
        internal var dismissAnyWhere = false
        internal var performViewClick = false
        internal var highlightViewClick = false
        internal var bgMoreHeight = 0
        internal val tips = ArrayList<Tip>()

        /** The view to leave uncovered, widened by the paddings (px). */
        fun addHightAreaFillBackGround(
            view: View, fillBackground: Boolean, shapeTypeRound: Boolean = false,
            left: Float = 0f, right: Float = 0f, top: Float = 0f, bottom: Float = 0f
        ): Builder {
            highlightView = view
            this.fillBackground = fillBackground
            this.shapeTypeRound = shapeTypeRound
            padLeft = left
            padRight = right
            padTop = top
            padBottom = bottom
            return this
        }

        fun dismissAnyWhere(dismiss: Boolean): Builder = apply { dismissAnyWhere = dismiss }

        /** A tap on the uncovered view also clicks that view. */
        fun performViewClick(perform: Boolean): Builder = apply { performViewClick = perform }

        /** A tap on the uncovered view is reported as such and does not dismiss. */
        fun highlightViewClick(click: Boolean): Builder = apply { highlightViewClick = click }

        fun setBgBitmapMoreHeight(height: Int): Builder = apply { bgMoreHeight = height }

        /** Places a tip view at window position (x, y) px. */
        fun addTipsView(view: View, x: Int, y: Int, params: RelativeLayout.LayoutParams): Builder =
            apply { tips.add(Tip(view, x, y, params)) }

        fun build(): EasyGuide = EasyGuide(this)
    }

    private companion object {
        const val BG_COLOR = 0xB3000000.toInt()
    }
}
