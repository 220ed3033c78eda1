/*
 * ViewFlipper that cycles through item views built by a subclass's createView, every 3000 ms by
 * default, using the marquee in and out animations. Items are added with addItem or addItems, then
 * beginFlipping starts the cycle; pauseFlipping stops it and reset also removes every view. The
 * flipping flag records what these methods last did and is what isFlippingStarted returns.
 */
package com.evrilin.android.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.evrilin.android.common.ui.R;

import java.util.ArrayList;

/**
 * 垂直滚动通知栏
 */
public abstract class BaseVerticalMarqueeView<T> extends ViewFlipper {

    public Context context;
    private final int interval = 3000; // 通知滚动时间间隔

    /**
     * create view for an item
     *
     * @param info item
     * @return view
     */
    public abstract View createView(T info);

    public BaseVerticalMarqueeView(Context context) {
        super(context);
        init(context);
    }

    public BaseVerticalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Null items are skipped, so no view is created for them.
     */
    public void addItem(T item) {
        if (item != null) {
            addView(createView(item));
        }
    }

    public void reset() {
        stopFlipping();
        flipping = false;
        removeAllViews();
    }

    /**
     * Shared by both constructors; setAnimInterval can later replace this interval.
     */
    public void init(Context context) {
        this.context = context;
        setFlipInterval(interval);
        setInAnimation(AnimationUtils.loadAnimation(this.context, R.anim.marquee_in));
        setOutAnimation(AnimationUtils.loadAnimation(this.context, R.anim.marquee_out));
    }

    public void addItems(ArrayList<T> list) {
        // The list itself must not be null, or the loop throws.
        for (T item : list) {
            if (item != null) {
                addItem(item);
            }
        }
    }

    /**
     * 当前翻转状态
     */
    private boolean flipping = false;

    public boolean isFlippingStarted() {
        return flipping;
    }

    /**
     * begin flipping 开始翻转
     */
    public void beginFlipping() {
        // With fewer than two views nothing starts and the flag keeps its earlier value.
        if (getChildCount() > 1) {
            startFlipping();
            flipping = true;
        }
    }

    /**
     * pause flipping 暂停翻转
     */
    public void pauseFlipping() {
        stopFlipping();
        flipping = false;
    }

    /**
     * set animation interval 设置动画时间间隔
     *
     * @param time 时间间隔
     */
    public void setAnimInterval(int time) {
        setFlipInterval(time);
    }
}
