/*
 * Frame layout whose only content is the inflated add-track layout, attached directly to this
 * view.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.LoopAddTrackViewBinding

class LoopAddTrackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding = LoopAddTrackViewBinding.inflate(LayoutInflater.from(context), this, true)
}
