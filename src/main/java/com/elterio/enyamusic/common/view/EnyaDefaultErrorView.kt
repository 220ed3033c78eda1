package com.elterio.enyamusic.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.DefaultErrorViewBinding

/** Covers a page with its empty or error state (an EnyaEmptyView); hidden while the page has content. */
class EnyaDefaultErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding = DefaultErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun showEmpty(msg: String = "", imageRes: Int = -1) {
        visibility = VISIBLE
        viewBinding.enyaEmptyView.visibility = VISIBLE
        viewBinding.enyaEmptyView.showEmpty(msg, imageRes)
    }

    fun showError(msg: String = "", retry: (() -> Unit)? = null) {
        visibility = VISIBLE
        viewBinding.enyaEmptyView.visibility = VISIBLE
        viewBinding.enyaEmptyView.showError(msg, retry)
    }

    /** As the root of a page (the page's views inside it) only the cover goes. */
    fun hide() {
        if (childCount > 1) viewBinding.enyaEmptyView.visibility = GONE else visibility = GONE
    }

    /** A later page came back empty or failed: the rows already shown stay, the cover stays hidden. */
    fun showNoMore() = hide()

    fun showLoadMoreError() = hide()
}
