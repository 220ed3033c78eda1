/*
 * Feeds a MagicIndicator CommonNavigator that drives a ViewPager. The number of tabs comes from
 * the views list. Each title view gets its text from titles and its colors and sizes from this
 * adapter's fields, and clicking it moves the pager to that index. The indicator is a fixed line,
 * 3dp tall and 64dp wide. Colors are resolved inside getTitleView, so setters only affect title
 * views created after they are called.
 */
package app.ui.tab;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.CommonPagerTitleView;

import app.util2.ViewUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class PagerTitleAdapter extends CommonNavigatorAdapter {
    private final List<View> views;
    private final List<String> titles;
    private final ViewPager pager;

    /**
     * selectedColor and normalColor hold color resource ids, not ARGB values. getTitleView
     * resolves them through the context's resources, so the five-argument constructor also expects
     * ids.
     */
    private int selectedColor = R.color.color_363C54;
    /**
     * Text sizes are passed unchanged to CommonPagerTitleView.
     */
    private int selectTextSize = 16;
    private int normalColor = R.color.color_363C54;
    private int unSelectTextSize = 15;
    private int extraSize = 15;

    /**
     * The page index equals the title index. The clicked view is not used.
     */
    private void onItemClick(int i, View view) {
        pager.setCurrentItem(i);
    }

    public PagerTitleAdapter(List<View> views, List<String> titles, ViewPager pager) {
        this.views = views;
        this.titles = titles;
        this.pager = pager;
    }

    public PagerTitleAdapter(List<View> views, List<String> titles, ViewPager pager, int selectedColor, int normalColor) {
        this.views = views;
        this.titles = titles;
        this.pager = pager;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getSelectTextSize() {
        return selectTextSize;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getUnSelectTextSize() {
        return unSelectTextSize;
    }

    public void setExtraSize(int extraSize) {
        this.extraSize = extraSize;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setSelectTextSize(int selectTextSize) {
        this.selectTextSize = selectTextSize;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setUnSelectTextSize(int unSelectTextSize) {
        this.unSelectTextSize = unSelectTextSize;
    }

    @Override
    public int getCount() {
        // A null views list gives zero tabs. titles must hold at least this many entries, because
        // getTitleView indexes it with the same position.
        return views == null ? 0 : views.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        linePagerIndicator.setColors(context.getResources().getColor(R.color.color_33CCCC));
        // Conversion uses the context's density: at density 2, 3dp becomes 6px and the 64dp width
        // becomes 128px.
        linePagerIndicator.setLineHeight(ViewUtils.dpToPxInt(context, 3.0F));
        linePagerIndicator.setLineWidth(ViewUtils.dpToPxInt(context, 64.0F));
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setNormalColor(context.getResources().getColor(normalColor));
        commonPagerTitleView.setSelectedColor(context.getResources().getColor(selectedColor));
        // Throws if titles is shorter than views, since the position range comes from getCount.
        commonPagerTitleView.setText(titles.get(i));
        commonPagerTitleView.setSelectTextSize(selectTextSize);
        commonPagerTitleView.setUnSelectTextSize(unSelectTextSize);
        // The lambda captures this call's i, so each title view switches the pager to its own
        // page.
        commonPagerTitleView.setOnClickListener(v -> {
            onItemClick(i, v);
        });
        return commonPagerTitleView;
    }
}
