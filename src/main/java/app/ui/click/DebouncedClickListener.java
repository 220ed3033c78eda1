/*
 * A click listener that passes a click on to onDebouncedClick only when more than the interval,
 * 500 ms by default, has gone by since the last click it passed on. Clicks in between are dropped.
 */
package app.ui.click;

import android.view.View;

/**
 * 一般的点击事件监听器会存在重复点击的问题,所以自定义一个防止重复点击的点击事件监听器
 */

public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final int DEFAULT_INTERVAL = 500;
    private int intervalMillis = DEFAULT_INTERVAL;
    private long lastEventTime;
    private long lastClickTime;

    public DebouncedClickListener() {
    }

    public DebouncedClickListener(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public abstract void onDebouncedClick(View view);

    /**
     * With the default interval, clicks at t, t+300 and t+600 ms work like this: the first passes,
     * the second is dropped, and the third passes because 600 > 500. A gap of exactly 500 ms is
     * dropped. Timing uses wall-clock time.
     */
    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        this.lastEventTime = currentTime;
        if (currentTime - this.lastClickTime > (long) this.intervalMillis) {
            this.lastClickTime = currentTime;
            this.onDebouncedClick(v);
        }

    }
}
