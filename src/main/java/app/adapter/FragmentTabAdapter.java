/*
 * Supplies the tab strip of a magic-indicator CommonNavigator that sits above a ViewPager of
 * fragments. It builds one title view per fragment and one line indicator, and tapping a title
 * moves the pager to that index. The line width and corner radius live in fields that getIndicator
 * reads each time it builds an indicator. Their setters therefore affect only indicators built
 * after the call.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.CommonPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.util2.ViewUtils;

public class FragmentTabAdapter  extends CommonNavigatorAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;
    private final ViewPager viewPager;

    public FragmentTabAdapter(List<Fragment> fragments, List<String> titles, ViewPager viewPager) {
        this.fragments = fragments;
        this.titles = titles;
        this.viewPager = viewPager;
    }

    private void onTabClick(int index, View view) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public int getCount() {
        // The tab count follows the fragment list, and a null list means no tabs. titles must have
        // an entry for every fragment index, or titles.get in getTitleView throws.
        return null == fragments ? 0 : fragments.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setColors(context.getResources().getColor(R.color.color_33CCCC));
        // The line height is fixed at 3 dp and converted to whole pixels for this context.
        indicator.setLineHeight(ViewUtils.dpToPxInt(context,3));
        // lineWidth is kept in dp and converted here. roundRadius is passed as it is because its
        // setter already stored it in pixels.
        indicator.setLineWidth(ViewUtils.dpToPxInt(context,lineWidth));
        indicator.setRoundRadius(roundRadius);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setNormalColor(context.getResources().getColor(R.color.color_363C54));
        titleView.setSelectedColor(context.getResources().getColor(R.color.color_33CCCC));
        // The index passed in by the navigator is also the pager page that a tap on this title
        // selects.
        titleView.setText(titles.get(index));
        // Selected and unselected sizes are both 16, so only the color changes between states.
        titleView.setSelectTextSize(16);
        titleView.setUnSelectTextSize(16);
        // 点击事件
        titleView.setOnClickListener(v -> onTabClick(index, v));
        return titleView;
    }

    /**
     * Indicator width in dp, 15 by default. It is read only when getIndicator builds an indicator.
     */
    private int lineWidth = 15;

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    private float roundRadius = 0f;
    public void setRoundRadius(float roundRadius) {
        // Stores the radius already converted from dp to pixels through the system display
        // metrics, unlike lineWidth, which stays in dp. For example, 2 dp on a density-3 screen is
        // stored as 6.
        this.roundRadius = ViewUtils.dpToPxSystem(roundRadius);
    }
}
