/*
 * Stateless geometry helpers for custom views: angles around a centre, hit tests on RectF against
 * touch points, scaling about the centre, and clamped normalisation. Each helper reads or mutates
 * the arguments it is given.
 */
package app.util;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;

public class RectUtils {
    public static void copyRect(RectF targetRect, RectF sourceRect) {
        targetRect.left = sourceRect.left;
        targetRect.right = sourceRect.right;
        targetRect.top = sourceRect.top;
        targetRect.bottom = sourceRect.bottom;
    }

    /**
     * Returns an angle in radians in [0, 2π) from the +x axis, counted toward smaller y (screen
     * "up"). Example: point (10, 0), centre (0, 10) gives atan(10/10) = π/4. Points level with the
     * centre on either axis are handled by the non-strict tests below.
     */
    public static float computeAngle(float pointX, double pointY, double center, double centerY) {
        if (pointX == center) {
            // computed but never used
            int direction = pointY > centerY ? 1 : pointY == centerY ? 0 : -1;
        }
        // When pointX equals center, the division is by zero and gives infinity, so atan is π/2.
        // If the point is also level in y, the result is 0/0, and NaN comes back from the first
        // branch.
        float atan = (float) Math.atan(Math.abs((centerY - pointY) / (center - pointX)));
        if (pointX >= center && pointY <= centerY) {
            return atan;
        }
        if (pointX < center && pointY <= centerY) {
            return (float) (3.141592653589793d - atan);
        }
        if (pointX < center && pointY > centerY) {
            return (float) (3.141592653589793d + atan);
        }
        // The remaining quadrant is below the centre and to the right: point (20, 20), centre (10,
        // 10) gives 2π − π/4 = 7π/4.
        return (float) (6.283185307179586d - atan);
    }

    public static float measureTextHeight(Paint textPaint, Typeface font, float fontSizePx, String text) {
        textPaint.setTypeface(font);
        textPaint.setTextSize(fontSizePx);
        Rect textBounds = new Rect();
        // Only the first character is measured, so the text needs at least one character. The
        // paint keeps the new typeface and size after the call.
        textPaint.getTextBounds(text, 0, 1, textBounds);
        return (float) (textBounds.bottom - textBounds.top);
    }

    public static boolean isTouchNearRect(RectF rect, MotionEvent touchEvent) {
        float touchX = touchEvent.getX();
        float touchY = touchEvent.getY();
        // The hit zone grows by half the rect's size on every side: a rect spanning x 100 to 200
        // accepts 50 < x < 250.
        return touchX > rect.left - (rect.width() / 2.0f) && touchX < rect.right + (rect.width() / 2.0f) && touchY > rect.top - (rect.height() / 2.0f) && touchY < rect.bottom + (rect.height() / 2.0f);
    }

    public static boolean containsPoint(RectF rect, float x, float y) {
        // The comparisons are strict, so points lying exactly on an edge count as outside.
        return x > rect.left && x < rect.right && y > rect.top && y < rect.bottom;
    }

    public static boolean containsEvent(RectF rect, MotionEvent event) {
        return containsPoint(rect, event.getX(), event.getY());
    }

    /**
     * Scales about the centre in place: left 0, right 100, scale 0.5 gives 25 to 75.
     */
    public static void scaleRect(RectF rect, float scale) {
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        float halfWidth = rect.width() * scale / 2.0f;
        float halfHeight = scale * rect.height() / 2.0f;
        rect.left = centerX - halfWidth;
        rect.right = centerX + halfWidth;
        rect.top = centerY - halfHeight;
        rect.bottom = halfHeight + centerY;
    }

    public static float truncateOneDecimal(float value) {
        // The int cast truncates toward zero: 2.37 gives 2.3 and −2.37 gives −2.3, subject to
        // float rounding.
        return ((int) (value * 10.0f)) / 10.0f;
    }


    public static double normalize(double value, double lower, double upper) {
        if (value < lower) {
            return 0.0d;
        }
        if (value > upper) {
            return 1.0d;
        }
        // Inside the range, the value maps linearly: 15 in 10 to 20 gives 0.5. Values outside the
        // range clamp to 0 or 1.
        return (value - lower) / (upper - lower);
    }
}
