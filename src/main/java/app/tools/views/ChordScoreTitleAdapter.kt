/*
 * Supplies a MagicIndicator navigator with one title tab per entry in views, plus a fixed-width
 * line indicator, for a ViewPager. Titles are looked up by the same index as views. Tapping a
 * title moves the pager to that index.
 */
package app.tools.views

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.util2.ViewUtils
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.view.CommonPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class ChordScoreTitleAdapter(
    var views: List<View>?,
    var titles: List<String>?,
    var viewPager: ViewPager?
) : CommonNavigatorAdapter() {

    /**
     * Width in dp, converted to pixels only inside getIndicator. A change takes effect only for
     * indicators built after it is set.
     */
    var lineWith = 32f

    override fun getCount(): Int {
        // A null views list yields zero tabs, so no titles or indicator are requested.
        return views?.size ?: 0
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.setColors(context.resources.getColor(R.color.color_33CCCC))
        indicator.lineHeight = ViewUtils.dpToPxInt(context, 3f).toFloat()
        indicator.lineWidth = ViewUtils.dpToPxInt(context, lineWith).toFloat()
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = CommonPagerTitleView(context)
        simplePagerTitleView.normalColor = context.resources.getColor(R.color.color_363C54)
        simplePagerTitleView.selectedColor = context.resources.getColor(R.color.color_33CCCC)
        // A null titles list shows an empty title instead of failing.
        simplePagerTitleView.text = titles?.get(index) ?: ""
        simplePagerTitleView.setSelectTextSize(16f)
        simplePagerTitleView.setUnSelectTextSize(16f)
        // If viewPager is null, the tap does nothing.
        simplePagerTitleView.setOnClickListener { viewPager?.currentItem = index }
        return simplePagerTitleView
    }
}
