/*
 * ViewPager that catches IllegalArgumentException from touch handling and from touch interception,
 * logs it and reports the event as not handled.
 */
package com.evrilin.android.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.util2.Logger;

/** ViewPager that drops the "pointerIndex out of range" touch crash. */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger.logError(e);
        }
        // Returning false after a caught exception means the event counts as unconsumed, so the
        // pager neither handles nor intercepts it.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Logger.logError(e);
        }
        return false;
    }
}
