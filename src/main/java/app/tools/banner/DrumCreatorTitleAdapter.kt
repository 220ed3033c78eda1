/*
 * Supplies the tab titles and the selection indicator for a magic-indicator CommonNavigator that
 * drives a ViewPager. Each tab is a DrumCreatorTabItemView sized to an equal share of the screen
 * width, and tapping it moves the pager to that index. Repeated taps are ignored, and tab 1 is
 * held back whenever the callback passed to setCheckVipAction returns false. The last tab shows a
 * VIP icon, and a rounded WrapPagerIndicator marks the selected tab.
 */
package app.tools.banner

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.util.DensityUtils
import app.util2.AppUtils2
import app.util2.ViewUtils
import com.elterio.enyamusic.tools.R
import com.elterio.enyamusic.tools.indicators.WrapPagerIndicator
import com.elterio.enyamusic.tools.views.DrumCreatorTabItemView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class DrumCreatorTitleAdapter(
    var views: List<Fragment>?,
    var titles: List<String>?,
    var viewPager: ViewPager?
) : CommonNavigatorAdapter() {

    private var checkVipAction: (() -> Boolean)? = null

    fun setCheckVipAction(checkVipAction: () -> Boolean) {
        this.checkVipAction = checkVipAction
    }

    override fun getCount(): Int {
        // The tab count comes from views, but getTitleView reads titles with !!, so titles must be
        // non-null and hold at least this many entries.
        return views?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = DrumCreatorTabItemView(context)
        // Each tab gets the screen width minus 15dp on each side, split evenly and truncated; e.g.
        // 1080px wide at 3x density gives (1080 - 90) / 3 titles = 330px.
        simplePagerTitleView.width = ((ViewUtils.getScreenWidthPx(context) - ViewUtils.dpToPx(context, 15f) * 2).div(titles!!.size)).toInt()
        simplePagerTitleView.tvTitle?.text = titles?.get(index)
        simplePagerTitleView.mIndex = index
        simplePagerTitleView.setOnClickListener {
            if (AppUtils2.isDoubleClick()) return@setOnClickListener
            // Switching to this tab is gated by the VIP check
            if (index == 1) {
               // If no callback was set, invoke yields null rather than false, so tab 1 switches
               // freely.
               if(checkVipAction?.invoke() == false) return@setOnClickListener
            }
            viewPager?.currentItem = index
        }
        // Other tabs use INVISIBLE so they keep the icon's space; with a single title, tab 0 is
        // also the last and shows it.
        if (index == titles!!.lastIndex) {
            simplePagerTitleView.ivVip?.visibility = View.VISIBLE
        } else {
            simplePagerTitleView.ivVip?.visibility = View.INVISIBLE
        }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {

        val indicator = WrapPagerIndicator(context)
        // A null context throws here.
        indicator.setFillColor(context!!.resources.getColor(R.color.higher_drum_create_tag_select_bg_color))
        indicator.setStrokeColor(context.resources.getColor(R.color.higher_drum_create_tag_select_stroke_color))
        indicator.setRoundRadius(DensityUtils.dpToPx(12f))
        return indicator
    }

}
