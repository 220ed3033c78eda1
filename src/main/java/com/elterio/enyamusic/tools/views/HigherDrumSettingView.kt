/*
 * A settings strip that inflates its binding into itself and sends each of its four row taps to
 * one method of an IHigherDrumSettingView listener. The two setters only rewrite the labels for
 * the chosen style and drum kit.
 */
package com.elterio.enyamusic.tools.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.ViewHigherDrumSettingBinding
import common.ui.utils.setOnSingleClickListener

/** Advanced-drum settings row: style preset, drum kit, effect (volume) and "my drums". */
class HigherDrumSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    interface IHigherDrumSettingView {
        fun onSelectStyle()
        fun onSelectDrumSet()
        fun onDrumEffect()
        fun onMine()
    }

    private val viewBinding = ViewHigherDrumSettingBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until setIHigherDrumSettingView is called, so taps before then are dropped.
     */
    private var listener: IHigherDrumSettingView? = null

    init {
        viewBinding.llStyle.setOnSingleClickListener { listener?.onSelectStyle() }
        viewBinding.llDrumGroup.setOnSingleClickListener { listener?.onSelectDrumSet() }
        // The effect row only reports onDrumEffect; what it opens is up to the listener.
        viewBinding.llDrumEffect.setOnSingleClickListener { listener?.onDrumEffect() }
        viewBinding.llMe.setOnSingleClickListener { listener?.onMine() }
    }

    /**
     * Holds a single listener, and a second call replaces the first.
     */
    fun setIHigherDrumSettingView(listener: IHigherDrumSettingView) {
        this.listener = listener
    }

    fun setStyleName(name: String) {
        viewBinding.tvStyleName.text = name
    }

    fun setDrumSetName(name: String) {
        viewBinding.tvDrumSet.text = name
    }
}
