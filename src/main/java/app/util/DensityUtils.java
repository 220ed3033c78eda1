package app.util;

import android.content.res.Resources;
import android.util.TypedValue;

import app.util2.ViewUtils;

/** dp/sp to px with the system display metrics, for code that has no Context at hand. */
public class DensityUtils {

    public static int dp2px(float dp) {
        return ViewUtils.dpToPxSystem(dp);
    }

    public static int dpToPx(float dp) {
        return ViewUtils.dpToPxSystem(dp);
    }

    public static int dpToPx(int dp) {
        return ViewUtils.dpToPxSystem(dp);
    }

    public static int toPx(float dp) {
        return ViewUtils.dpToPxSystem(dp);
    }

    public static float spToPx(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }
}
