/*
 * Provides a tab title for the MagicIndicator pager navigator. It inflates a layout with a
 * single-line centered text view and a red dot, and restyles the text when the navigator selects
 * or deselects the tab. It also reports the bounds of the drawn text, so an indicator fits the
 * visible title rather than the whole tab. Colors and text sizes start at 0, so callers must set
 * them before the first selection callback.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.CommonTabBinding
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

class NewCommonTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) :
        FrameLayout(context, attrs, defStyleAttr), IMeasurablePagerTitleView {
    /**
     * Applied in sp by onSelected and onDeselected.
     */
    var selectTextSize = 0f
    var unSelectTextSize = 0f

    private val viewBinding: CommonTabBinding =
            CommonTabBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initViews()
    }

    private fun initViews() {
        viewBinding.tabContent.gravity = Gravity.CENTER
        // The 5dp side padding is converted to pixels for the device density.
        val padding = UIUtil.dip2px(context, 5.0)
        setPadding(padding, 0, padding, 0)
        viewBinding.tabContent.setSingleLine()
        viewBinding.tabContent.ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Scroll progress is ignored, so styling changes only when a tab is fully selected or
     * deselected.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    /**
     * An unset color stays 0, which Android treats as fully transparent.
     */
    var mSelectedColor: Int = 0
    var mNormalColor: Int = 0
    override fun onDeselected(index: Int, totalCount: Int) {
        viewBinding.tabContent.setTextColor(mNormalColor)
        viewBinding.tabContent.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        viewBinding.tabContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelectTextSize)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        viewBinding.tabContent.setTextColor(mSelectedColor)
        viewBinding.tabContent.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        viewBinding.tabContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTextSize)
    }

    fun isShowRedDot(): Boolean {
        return viewBinding.tabViewRedDotView.visibility == View.VISIBLE
    }

    fun showRedDot(show: Boolean) {
        // INVISIBLE rather than GONE keeps the dot's space reserved, so toggling it does not
        // change the tab's layout.
        viewBinding.tabViewRedDotView.visibility =
                if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun getContentBottom(): Int {
        val fontMetrics = viewBinding.tabContent.paint.fontMetrics
        val contentHeight = fontMetrics.bottom - fontMetrics.top
        // This is half the text view height plus half the font line height. For example, a height
        // of 40 and a line height of 20 give 30. The value is not offset by the text view's top.
        return (viewBinding.tabContent.height / 2 + contentHeight / 2).toInt()
    }

    override fun getContentLeft(): Int {
        val targetRect = Rect()
        var tabText = viewBinding.tabContent.text.toString()
        // For multi-line titles, measure the longest line
        if (tabText.contains("\n")) {
            // The longest line is chosen by character count, not by measured width, and a tie
            // keeps the earlier line.
            val titles = tabText.split("\n").toTypedArray()
            var preText = ""
            for (title in titles) {
                preText = if (title.length > preText.length) title else preText
            }
            tabText = preText
        }
        viewBinding.tabContent.paint.getTextBounds(tabText, 0, tabText.length, targetRect)
        val contentWidth = targetRect.width()
        // The measured text width is centered on the text view's midpoint. For example, left 10,
        // width 100 and text width 40 give 10+50-20=40.
        return viewBinding.tabContent.left + viewBinding.tabContent.width / 2 - (contentWidth / 2)
    }

    override fun getContentRight(): Int {
        val targetRect = Rect()
        var tabText = viewBinding.tabContent.text.toString()
        // For multi-line titles, measure the longest line
        if (tabText.contains("\n")) {
            val titles = tabText.split("\n").toTypedArray()
            var preText = ""
            for (title in titles) {
                preText = if (title.length > preText.length) title else preText
            }
            tabText = preText
        }
        viewBinding.tabContent.paint.getTextBounds(tabText, 0, tabText.length, targetRect)
        val contentWidth = targetRect.width()
        // This mirrors getContentLeft, adding half the text width instead, so the same example
        // gives 80.
        return viewBinding.tabContent.left + viewBinding.tabContent.width / 2 + contentWidth / 2
    }

    override fun getContentTop(): Int {
        val fontMetrics = viewBinding.tabContent.paint.fontMetrics
        val contentHeight = fontMetrics.bottom - fontMetrics.top
        // This mirrors getContentBottom, giving 10 for a height of 40 and a line height of 20.
        return (viewBinding.tabContent.height / 2 - contentHeight / 2).toInt()
    }

    public fun setContent(content: String?) {
        // Null becomes empty text, whose measured width is 0, so the left and right bounds meet at
        // the text view's center.
        viewBinding.tabContent.text = content ?: ""
    }
}
