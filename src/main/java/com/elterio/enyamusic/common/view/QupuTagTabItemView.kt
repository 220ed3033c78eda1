/*
 * A tab title for a MagicIndicator navigator: setTab fills the name and icon, and onSelected and
 * onDeselected switch between the highlighted look (accent colour, bold, selection mark) and the
 * plain one. onLeave and onEnter do nothing, so the look switches at once instead of changing
 * gradually during a swipe.
 */
package com.elterio.enyamusic.common.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ViewHomeQupuTagTabItemViewLayoutBinding
import app.util.ImageLoader
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.model.QupuTagModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** One tag tab of the home score lists: the tag's name, its icon when it has one; bold when selected. */
class QupuTagTabItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IPagerTitleView {
    private val binding = ViewHomeQupuTagTabItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTab(tag: QupuTagModel?) {
        binding.tvTitle.text = tag?.name.orEmpty()
        // A null tag or an empty icon hides the icon view; ImageLoader.load is still called with
        // that null or empty icon.
        binding.titleImg.visibility = if (tag?.icon.isNullOrEmpty()) GONE else VISIBLE
        ImageLoader.load(tag?.icon, binding.titleImg)
        // Starts the tab in the plain look until onSelected is called for it.
        onDeselected(0, 0)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        binding.tvTitle.setTextColor(resources.getColor(R.color.color_33CCCC))
        binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.titleImgSelect.visibility = VISIBLE
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        binding.tvTitle.setTextColor(resources.getColor(R.color.color_363C54))
        binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.titleImgSelect.visibility = GONE
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
