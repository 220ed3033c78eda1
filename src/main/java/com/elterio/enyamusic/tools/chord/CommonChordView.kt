/*
 * Compound view holding one chord entry; the item layout is attached on construction, and show()
 * fills its label and chord diagram.
 */
package com.elterio.enyamusic.tools.chord

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding2.CommonChordItemBinding
import com.elterio.enyamusic.common.model.Chord

class CommonChordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToParent true makes the layout this FrameLayout's child, so callers
     * need no addView.
     */
    private val viewBinding = CommonChordItemBinding.inflate(LayoutInflater.from(context), this, true)
    fun show(name : String,chord : Chord){
        viewBinding.chordTv.text = name
        viewBinding.chordView.chord = chord
    }
}
