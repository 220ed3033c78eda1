/*
 * Converts between dp and pixels, reads screen density and size, and sets visibility, text,
 * appearance and color on views, choosing API-specific calls where needed. Conversions come in
 * three kinds: float results from TypedValue, rounded ints from the context's density, and
 * truncated ints from the system resources, which need no context. The visibility and plain text
 * setters skip a null view; the appearance, color, size and HTML setters do not.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class ViewUtils
{
    public static float dpToPx(final Context ctx, final float dp) {
        // Returns the unrounded float; for example, 10 dp at density 2.75 gives 27.5.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }
    
    public static int dpToPxInt(final Context ctx, final float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest int: 10 dp at density
        // 2.75 is 27.5, plus 0.5 is 28.
        return (int)(dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
    
    public static int dpToPxSystem(final float dp) {
        // Uses the system display metrics and truncates, so 27.5 becomes 27.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
    
    public static float getDensity(final Context ctx) {
        return ctx.getResources().getDisplayMetrics().density;
    }
    
    public static float getDistance(final float x1, final float y1, final float x2, final float y2) {
        final float dx = x1 - x2;
        final float dy = y1 - y2;
        // Squares are summed in float and then widened to double for the square root.
        final double distInSquare = dx * dx + dy * dy;
        return (float)Math.sqrt(distInSquare);
    }
    
    public static float getScreenHeightPx(final Context ctx) {
        return ctx.getResources().getDisplayMetrics().heightPixels;
    }
    
    public static float getScreenHeight(final Context ctx) {
        // Returns the same value as getScreenHeightPx.
        return getScreenHeightPx(ctx);
    }

    /** Same as dpToPxInt. */
    public static int dip2px(final Context ctx, final float dp) {
        return dpToPxInt(ctx, dp);
    }

    /** Same as dpToPxInt. */
    public static int dp2px(final Context ctx, final float dp) {
        return dpToPxInt(ctx, dp);
    }

    public static float getScreenWidthPx(final Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }
    
    public static void setGone(final View v) {
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }
    
    public static void setInvisible(final View v) {
        if (v != null) {
            v.setVisibility(View.INVISIBLE);
        }
    }
    
    public static int pxToDp(final Context ctx, final float px) {
        // Rounds like dpToPxInt: 82 px at density 3 is 27.33, plus 0.5 gives 27.
        return (int)(px / ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
    
    public static int roundDivide(final float dividend, final float divisor) {
        // For positive quotients this rounds to nearest; 7 / 2 is 3.5, plus 0.5 gives 4.
        return (int)(dividend / divisor + 0.5f);
    }
    
    public static int roundMultiply(final float d, final float times) {
        // 3 times 1.5 is 4.5, plus 0.5 gives 5.
        return (int)(d * times + 0.5f);
    }
    
    public static int toPxInt(final float px) {
        // Pixels come back unscaled and only truncated.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, px, Resources.getSystem().getDisplayMetrics());
    }
    
    public static void setHtmlText(final TextView tv, final String content) {
        // Below API 24, the one-argument form is used instead.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            tv.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
        }
        else {
            tv.setText(Html.fromHtml(content));
        }
    }
    
    public static void setTextResId(final TextView view, final int text) {
        if (view != null) {
            view.setText(text);
        }
    }
    
    public static void setText(final TextView view, final String text) {
        if (view != null) {
            view.setText(text);
        }
    }
    
    public static void setTextAppearance(final TextView view, final int resId) {
        // Below API 23 the older overload that takes a context is used.
        if (Build.VERSION.SDK_INT >= 23) {
            view.setTextAppearance(resId);
        }
        else {
            view.setTextAppearance(view.getContext(), resId);
        }
    }
    
    public static void setTextColorRes(final TextView view, final int colorRes) {
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 the theme is passed, so theme-dependent colors in the list resolve.
            view.setTextColor(view.getContext().getResources().getColorStateList(colorRes, view.getContext().getTheme()));
        }
        else {
            view.setTextColor(view.getContext().getResources().getColorStateList(colorRes));
        }
    }
    
    public static void setTextSizePx(final TextView view, final int px) {
        // The unit is raw pixels, so neither density nor font scale is applied.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }
    
    public static void setVisible(final View v) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }
}
