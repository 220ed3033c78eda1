/*
 * LinearLayoutManager with two additions. An IndexOutOfBoundsException from child layout is logged
 * and dropped rather than propagated, and a canScroll flag, on by default, can turn off scrolling
 * along either axis.
 */
package com.evrilin.android.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.Logger;

/** LinearLayoutManager that survives the "Inconsistency detected" layout crash and can stop scrolling. */
public class FixLinearLayoutManager extends LinearLayoutManager {
    /**
     * Both canScroll overrides read this on each query, so a change takes effect on the next
     * scroll check without a new layout.
     */
    private boolean canScroll = true;

    public FixLinearLayoutManager(Context context) {
        super(context);
    }

    public FixLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public FixLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.logError(e);
        }
    }

    public boolean getCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold: a false flag blocks scrolling, but a true flag cannot enable
        // the axis the orientation rules out.
        return canScroll && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScroll && super.canScrollHorizontally();
    }
}
