/*
 * Tab title for the MagicIndicator common navigator that changes weight and size with selection:
 * after the base class does its own selected or deselected handling, the selected title turns bold
 * at the selected size and the others return to normal weight at the unselected size.
 */
package com.elterio.enyamusic.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CommonPagerTitleView extends SimplePagerTitleView {

    /**
     * Both sizes are in sp and start at 0, and they are applied unchanged on each selection
     * change, so set them before the navigator first selects or deselects this title.
     */
    private float selectTextSize;
    private float unSelectTextSize;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelectTextSize);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTextSize);
    }

    public void setSelectTextSize(float selectTextSize) {
        this.selectTextSize = selectTextSize;
    }

    public void setUnSelectTextSize(float unSelectTextSize) {
        this.unSelectTextSize = unSelectTextSize;
    }
}
