/*
 * Wraps an inflated layout in a FrameLayout so callers can put a guide button in code or XML, and
 * set its label through setBtnName.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.GuideIknowBtnBinding as GuideIknowBtnLayoutBinding

class GuideIKnowBtnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding: GuideIknowBtnLayoutBinding =
        GuideIknowBtnLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setBtnName(name:String?){
        // A null name clears the label to an empty string.
        viewBinding.iKnowBtnTv.text=name?:""
    }

}
