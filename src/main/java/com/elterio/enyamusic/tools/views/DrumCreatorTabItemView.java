/*
 * A pager tab title that inflates its binding into this FrameLayout in the constructor and keeps
 * the title and badge views. The navigator's onSelected and onDeselected calls switch the title's
 * colour and weight. Swipe progress callbacks leave the title as it is.
 */
package com.elterio.enyamusic.tools.views;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding2.DrumCreatorTabTitleBinding;
import com.elterio.enyamusic.tools.R;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A tab title of the "my drums" page: a title and a VIP badge; the selected title is bold. */
public class DrumCreatorTabItemView extends FrameLayout implements IPagerTitleView {
    public TextView tvTitle;
    public ImageView ivVip;
    public int mIndex;

    public DrumCreatorTabItemView(Context context) {
        super(context);
        // With attachToParent true, the inflated layout becomes this view's child without a
        // separate addView.
        DrumCreatorTabTitleBinding binding = DrumCreatorTabTitleBinding.inflate(LayoutInflater.from(context), this, true);
        tvTitle = binding.tvTitle;
        ivVip = binding.ivVip;
    }

    /**
     * Replaces any existing layout params with a fixed width and the parent's full height.
     */
    public void setWidth(int width) {
        setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void showSelected(boolean selected) {
        // Colour and typeface switch together, so a selected tab differs from the others in both.
        tvTitle.setTextColor(getResources().getColor(selected ? R.color.higher_drum_create_tag_select_text_color : R.color.higher_drum_create_tag_text_color));
        tvTitle.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        showSelected(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        showSelected(false);
    }

    /**
     * Swipe progress is ignored; the title changes only when the navigator reports a select or
     * deselect.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
