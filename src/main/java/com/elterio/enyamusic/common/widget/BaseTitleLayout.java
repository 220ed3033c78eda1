/*
 * A reusable title bar view that inflates its layout through a view binding and offers setters for
 * the title, back button, right text button and a custom right container. A click on the back
 * button runs a caller-supplied backClick if one is set, and otherwise finishes the hosting
 * Activity. The right side has two separate slots. One is btRight with tvRight, shown by
 * setRightTv and wired by setRightClick. The other is customRightFl, which holds at most one view
 * placed by addRightView. Subclasses reach the same views through the protected binding.
 */
package com.elterio.enyamusic.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.binding.LayoutBaseTitleBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Title bar of the app's pages: back button, centred title, right button or custom right view. */
public class BaseTitleLayout extends RelativeLayout {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * RelativeLayout; protected so subclasses can reach them.
     */
    protected final LayoutBaseTitleBinding binding;
    private Function0<Unit> backClick;

    public BaseTitleLayout(Context context) {
        this(context, null);
    }

    public BaseTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutBaseTitleBinding.inflate(LayoutInflater.from(context), this, true);
        // Without a back action of its own, back closes the page.
        binding.btBack.setOnClickListener(v -> {
            // backClick is read at click time, so a later setBackClick takes effect without
            // re-wiring the listener; if no backClick is set and the context is not an Activity,
            // the click does nothing.
            if (backClick != null) {
                backClick.invoke();
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public String getTitle() {
        return binding.tvTitle.getText().toString();
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setTitle(int titleRes) {
        binding.tvTitle.setText(titleRes);
    }

    /**
     * Takes a color resource id and resolves it through ContextCompat, unlike setRightTextColor,
     * which takes a ready color int.
     */
    public void setTitleBackgroundColor(int colorRes) {
        binding.baseTitle.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public Function0<Unit> getBackClick() {
        return backClick;
    }

    public void setBackClick(Function0<Unit> backClick) {
        this.backClick = backClick;
    }

    public void showBackButton() {
        binding.btBack.setVisibility(VISIBLE);
    }

    /**
     * Shows both the text and its btRight container, so it also undoes an earlier hideRightButton.
     */
    public void setRightTv(String text) {
        binding.tvRight.setText(text);
        binding.tvRight.setVisibility(VISIBLE);
        binding.btRight.setVisibility(VISIBLE);
    }

    public void setRightTv(int textRes) {
        setRightTv(getContext().getString(textRes));
    }

    /**
     * The size is in scaled pixels, so it follows the user's font scale.
     */
    public void setBackTextSize(float sp) {
        binding.tvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public FrameLayout getBtRight() {
        return binding.btRight;
    }

    public TextView getTvRight() {
        return binding.tvRight;
    }

    public void setRightTextSize(float sp) {
        binding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setRightTextColor(int color) {
        binding.tvRight.setTextColor(color);
    }

    /**
     * Replaces any earlier listener on btRight; the click area is the whole container, not only
     * the text.
     */
    public void setRightClick(Function0<Unit> rightClick) {
        binding.btRight.setOnClickListener(v -> rightClick.invoke());
    }

    public void showRightLayout() {
        binding.customRightFl.setVisibility(VISIBLE);
    }

    /**
     * Hides the whole container, text included; a later setRightTv shows it again.
     */
    public void hideRightButton() {
        binding.btRight.setVisibility(GONE);
    }

    public void addRightView(View view) {
        // The default params wrap the view's width and fill the bar's height.
        addRightView(view, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addRightView(View view, FrameLayout.LayoutParams params) {
        // Cleared first, so each call replaces the previous custom view rather than stacking
        // views.
        binding.customRightFl.removeAllViews();
        binding.customRightFl.addView(view, params);
        binding.customRightFl.setVisibility(VISIBLE);
    }

    /** Lays the bar out again after its title or colours changed. */
    public void refreshLayout() {
        requestLayout();
    }

    /** The plain bar: back button shown. */
    public void initDefaultStyle() {
        showBackButton();
    }

    /** The title shown again in its place. */
    public void resetTitle() {
        binding.tvTitle.setVisibility(VISIBLE);
        requestLayout();
    }
}
