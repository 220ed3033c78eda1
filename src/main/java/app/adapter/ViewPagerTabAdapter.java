/*
 * Builds the tab strip of a magic-indicator CommonNavigator above a ViewPager whose pages are
 * plain views. It makes one title per view and one line indicator, and tapping a title moves the
 * pager to that page. The indicator width and the two title text sizes sit in fields that
 * getIndicator and getTitleView read when they build their views. Their setters therefore affect
 * only views built after the call.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.CommonPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.util2.ViewUtils;

public class ViewPagerTabAdapter extends CommonNavigatorAdapter {
    private final List<View> views;
    private final List<String> titles;
    private final ViewPager viewPager;

    public ViewPagerTabAdapter(List<View> views, List<String> titles, ViewPager viewPager) {
        this.views = views;
        this.titles = titles;
        this.viewPager = viewPager;
    }

    private void onTabClick(int index, View view) {
        viewPager.setCurrentItem(index);
    }

    @Override
    public int getCount() {
        // The count follows the view list, and a null list gives no tabs. titles needs an entry
        // for every view index, or titles.get throws in getTitleView.
        return null == views ? 0 : views.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setColors(context.getResources().getColor(R.color.color_33CCCC));
        // Height and corner radius are both fixed at 3 dp here, converted to whole pixels for this
        // context.
        indicator.setLineHeight(ViewUtils.dpToPxInt(context,3));
        // lineWidth has no initial value, so it is 0 dp until setLineWidth is called.
        indicator.setLineWidth(ViewUtils.dpToPxInt(context,lineWidth));
        indicator.setRoundRadius(ViewUtils.dpToPxInt(context,3f));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setNormalColor(context.getResources().getColor(R.color.color_363C54));
        titleView.setSelectedColor(context.getResources().getColor(R.color.color_33CCCC));
        // The index is both the title lookup and the page that a tap selects.
        titleView.setText(titles.get(index));
        // Each state gets its own size, both 16 by default. Setting them apart makes the selected
        // title grow or shrink.
        titleView.setSelectTextSize(textSizeSelected);
        titleView.setUnSelectTextSize(textSizeUnselected);
        // 点击事件
        titleView.setOnClickListener(v -> onTabClick(index, v));
        return titleView;
    }

    /**
     * Indicator width in dp. It is converted only inside getIndicator.
     */
    private int lineWidth;

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    private float textSizeSelected = 16;

    /**
     * Size for the selected title, read when each title view is built.
     */
    public void setTextSizeSelected(float textSizeSelected) {
        this.textSizeSelected = textSizeSelected;
    }

    private float textSizeUnselected = 16;

    /**
     * Size for the unselected titles, read when each title view is built.
     */
    public void setTextSizeUnselected(float textSizeUnselected) {
        this.textSizeUnselected = textSizeUnselected;
    }
}
