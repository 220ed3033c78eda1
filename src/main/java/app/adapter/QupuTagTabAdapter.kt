/*
 * Feeds a MagicIndicator common navigator with one tab per page view, a rounded fixed-width line
 * under the selected tab, and forwards tab taps to a listener. The tab count comes from views,
 * while each tab's label comes from titles at the same position, so titles needs an entry for
 * every index below that count.
 */
package app.adapter

import android.content.Context
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.elterio.enyamusic.common.R
import com.elterio.enyamusic.common.model.QupuTagModel
import com.elterio.enyamusic.common.view.QupuTagTabItemView
import app.util.DensityUtils
import app.util2.AppUtils2
import app.util2.ViewUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class QupuTagTabAdapter : CommonNavigatorAdapter {

    var views: List<View>? = null

    var titles: List<QupuTagModel>? = null

    var viewPager: ViewPager? = null

    /**
     * Indicator line width in dp, set to 20 by the constructor. getIndicator reads it on each
     * call, so a change only affects indicators created afterwards.
     */
    var lineWith: Int

    var mIQupuTagTabAdapter: IQupuTagTabAdapter? = null

    constructor(
        views: List<View>?,
        titles: List<QupuTagModel>?,
        viewPager: ViewPager?,
        mIQupuTagTabAdapter: IQupuTagTabAdapter?
    ) {
        this.lineWith = 20
        this.views = views
        this.titles = titles
        this.viewPager = viewPager
        this.mIQupuTagTabAdapter = mIQupuTagTabAdapter
    }

    override fun getCount(): Int {
        // A null views list gives zero tabs.
        return views?.size ?: 0
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY makes the line use the fixed width set below rather than the title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
        indicator.setLineHeight(ViewUtils.dpToPxInt(context, 3.0f).toFloat())
        indicator.setYOffset(ViewUtils.dpToPxInt(context, 6.0f).toFloat())
        indicator.setColors(context!!.resources.getColor(R.color.color_33CCCC))
        // With lineWith 20 at density 3, the line is 60px wide.
        indicator.setLineWidth(ViewUtils.dpToPxInt(context, lineWith.toFloat()).toFloat())
        indicator.setRoundRadius(DensityUtils.toPx(3f).toFloat())
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val qupuTagTabItemView = QupuTagTabItemView(context)
        // A null titles list passes null to setTab.
        qupuTagTabItemView.setTab(titles?.get(index))
        qupuTagTabItemView.setOnClickListener { _ ->
            if (AppUtils2.isDoubleClick()) {
                return@setOnClickListener
            }
            // The index is fixed when the view is built, but the name is read from titles at tap
            // time.
            mIQupuTagTabAdapter?.onClickTagIndex(index, titles?.get(index)?.name)
        }
        return qupuTagTabItemView
    }


    public interface IQupuTagTabAdapter {
        fun onClickTagIndex(index: Int, title: String?)
    }
}
