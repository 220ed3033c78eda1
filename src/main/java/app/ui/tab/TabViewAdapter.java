/*
 * Supplies a CommonNavigator with NewCommonTabView titles and a 3dp by 32dp line indicator for a
 * ViewPager. A tab click first notifies an optional listener, then moves the pager. Two methods
 * reach into the navigator's title container after the tabs are built, to show or hide a tab's red
 * dot or to read it. Only the four-argument constructor stores the navigator. With the
 * five-argument one, navigator stays null, and both methods log the resulting exception and fall
 * back to doing nothing or returning false.
 */
package app.ui.tab;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.NewCommonTabView;

import app.util.DensityUtils;
import app.util2.Logger;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabViewAdapter extends CommonNavigatorAdapter {
    private final List<View> views;
    private final List<String> titles;
    private final ViewPager pager;

    /**
     * Color fields hold resource ids, which getTitleView resolves per context.
     */
    private int selectedColor = R.color.color_33CCCC;
    private int selectTextSize = 16;
    private int normalColor = R.color.color_363C54;
    private int unSelectTextSize = 16;

    /**
     * When null, clicks only change the pager's page.
     */
    private TabViewAdapter.OnTabClickListener listener;

    /**
     * Set only by the four-argument constructor and needed by the red dot methods.
     */
    private CommonNavigator navigator;

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public TabViewAdapter(CommonNavigator navigator, List<View> views, List<String> titles, ViewPager pager) {
        this.navigator = navigator;
        this.views = views;
        this.titles = titles;
        this.pager = pager;
    }

    public TabViewAdapter(List<View> views, List<String> titles, ViewPager pager, int selectedColor, int normalColor) {
        this.views = views;
        this.titles = titles;
        this.pager = pager;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
    }

    @Override
    public int getCount() {
        // A null views list yields zero tabs. titles is indexed with the same positions.
        return views == null ? 0 : views.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        linePagerIndicator.setColors(context.getResources().getColor(R.color.color_33CCCC));
        // DensityUtils converts without a context, unlike the adapter in PagerTitleAdapter.
        linePagerIndicator.setLineHeight(DensityUtils.dpToPx(3.0F));
        linePagerIndicator.setLineWidth(DensityUtils.dpToPx(32.0F));
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        NewCommonTabView commonTabView = new NewCommonTabView(context);
        // Throws if titles has fewer entries than views.
        commonTabView.setContent(titles.get(position));

        commonTabView.setMNormalColor(context.getResources().getColor(normalColor));
        commonTabView.setMSelectedColor(context.getResources().getColor(selectedColor));
        commonTabView.setSelectTextSize(selectTextSize);
        commonTabView.setUnSelectTextSize(unSelectTextSize);
        commonTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener sees the index before the pager moves, so it observes the old
                // current item.
                if(null != listener){
                    listener.onTabClick(position);
                }
                pager.setCurrentItem(position);
            }
        });
        return commonTabView;
    }

    public TabViewAdapter.OnTabClickListener getListener() {
        return listener;
    }

    public void setListener(TabViewAdapter.OnTabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows or hides the red dot on the already-built tab at position, using the navigator's title
     * container rather than creating a new view.
     */
    public void setTabSelectedAt(int position, boolean selected) {
        try {
            // Only the upper bound is checked. For a negative position, ViewGroup.getChildAt
            // returns null, the instanceof test fails and nothing happens.
            if (position < navigator.getTitleContainer().getChildCount()) {
                View childAt = navigator.getTitleContainer().getChildAt(position);
                // Children that are not NewCommonTabView are skipped silently.
                if (childAt instanceof NewCommonTabView) {
                    NewCommonTabView tab = (NewCommonTabView) childAt;
                    tab.showRedDot(selected);
                }
            }
        } catch (Exception e) {
            // Any exception, including a null navigator, is logged and swallowed, so callers get
            // no signal of failure.
            Logger.logError(e);
        }
    }

    /**
     * Returns whether the tab at position is showing its red dot. It returns false when the
     * position is out of range, the child has another type or an exception is caught.
     */
    public boolean refreshTabAt(int position){

        try {
            if(position < navigator.getTitleContainer().getChildCount()){
                View childAt = navigator.getTitleContainer().getChildAt(position);
                if(childAt instanceof NewCommonTabView){
                    NewCommonTabView tab = (NewCommonTabView) childAt;
                    return tab.isShowRedDot();
                }
            }

        } catch (Exception e){
            Logger.logError(e);
        }

        return false;
    }
}
