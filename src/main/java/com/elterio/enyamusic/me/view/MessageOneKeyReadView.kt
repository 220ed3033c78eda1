/*
 * A button view that runs whatever action the host registers when it is tapped. The message list
 * pages use it to send their one-key read request.
 */
package com.elterio.enyamusic.me.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.me.binding.MessageOneKeyReadViewBinding

/** "一键已读" button at the top of a message list. */
class MessageOneKeyReadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = MessageOneKeyReadViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call replaces the previous click listener, so only the latest action runs.
     */
    fun setOnOneKeyReadClick(action: () -> Unit) {
        binding.msgOneKeyReadBtn.setOnClickListener { action() }
    }
}
