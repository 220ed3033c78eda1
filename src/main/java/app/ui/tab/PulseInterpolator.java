package app.ui.tab;

import android.animation.TimeInterpolator;

public class PulseInterpolator implements TimeInterpolator {

    // Rises from 0 to 1 over the first third of the input, then falls back to 0 along a squared sine curve.
    @Override
    public float getInterpolation(float input) {
        // Input outside [0, 1) maps to 0. Example: input 1/6 gives v = 1 and 0.5; input 1/3 gives
        // v = 2 and the peak, 1.
        float v = input * 6;

        if (v >= 0 && v < 6 * (1 - 0.6666666F)) {
            float v1 = 6 * 0.33333334F;
            return (float) (0.5 + 0.5 * Math.sin(3.1416F / v1 * (v - v1 / 2f - 0)));
        }
        if (v >= 6 * (1 - 0.6666666F) && v < 6) {
            return (float) Math.pow((0.5 + 0.5 * Math.sin(3.1416F / (6 * 0.6666666F) * (v - 6 * 2.6666667F / 2f - 0))), 2);
        }
        return 0;
    }
}
