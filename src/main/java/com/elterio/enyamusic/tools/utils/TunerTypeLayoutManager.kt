/*
 * Smooth scrolls in this layout center the target item in the list and run at a fixed time per
 * inch of screen.
 */
package com.elterio.enyamusic.tools.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * The tuner's type bar: smoothScrollToPosition brings the chosen type to the middle of the bar.
 */
class TunerTypeLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // Returns the box's center minus the view's center and ignores snapPreference: a box
            // of 0..1000 and a view at 1200..1300 give 500 − 1250 = −750, so the view moves 750 px
            // toward the start.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

            // Each inch takes 100 ms, so at 400 dpi each pixel takes 0.25 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 100f / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
