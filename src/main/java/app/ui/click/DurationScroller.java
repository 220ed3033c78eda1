/*
 * A Scroller whose five-argument startScroll always uses its own duration field, 800 ms unless
 * setDuration changes it, instead of the duration the caller passes.
 */
package app.ui.click;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {
    private double scrollFactor = 1;
    private int duration = 800;

    public DurationScroller(Context context) {
        super(context);
    }



    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    /**
     * Applies only to scrolls started after this call.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The duration argument is ignored. For example, a request for 250 ms still animates over 800
     * ms with the default setting.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @SuppressLint("NewApi")
    public DurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }
}
