/*
 * A progress overlay that animates its bar toward a given value and swaps to an ok panel once the
 * value reaches 100. hide resets the bar so the next show starts from zero.
 */
package com.elterio.enyamusic.tools.tuner

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding2.TunerProgressBinding as TunerProgressViewBinding

class TunerProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding: TunerProgressViewBinding

    init {
        viewBinding = TunerProgressViewBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.progressBar.progress = 0
    }

    fun show(progress: Int = 0) {
        visibility = View.VISIBLE

        // For example, show(100) or show(120) skips the animation and shows only the ok panel.
        if (progress >= 100) {
            viewBinding.llProgress.visibility = View.GONE
            viewBinding.flOk.visibility = View.VISIBLE
        } else {
            viewBinding.llProgress.visibility = View.VISIBLE
            viewBinding.flOk.visibility = View.GONE

            // With a single target value, the animator starts from the bar's current progress.
            val animator = ObjectAnimator.ofInt(viewBinding.progressBar, "progress", progress)
            animator.duration = 200
            animator.start()
        }

    }

    fun hide() {
        visibility = View.GONE
        viewBinding.progressBar.progress = 0
    }
}
