/*
 * Inflates the title bar's right button panel and attaches it to this frame at construction. The
 * binding is kept only privately, and the class adds no behaviour of its own.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.me.binding.MessageTitleRightBtnPanelBinding

class MessageActivityTitleRightBtnPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding =
        MessageTitleRightBtnPanelBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

}
