/*
 * Maps AppBarLayout offsets to EXPANDED, COLLAPSED or IDLE and calls onStateChanged only when the
 * state differs from the last one seen; onOffsetChanged is final, so subclasses cannot skip that
 * filtering.
 */
package com.evrilin.android.common.ui.view;

import com.google.android.material.appbar.AppBarLayout;

/**
 * appbar状态改变监听器
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED, //展开状态
        COLLAPSED, //折叠状态
        IDLE //中间状态
    }

    /**
     * Starting at IDLE means a first partial offset triggers no callback.
     */
    private State currentState = State.IDLE;//当前状态

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        //展开状态
        if (i == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        }
        //折叠状态
        else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        }
        //中间状态
        else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }

    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
