/*
 * Image span that centers its drawable vertically on the text line instead of aligning it to the
 * baseline.
 */
package com.elterio.enyamusic.common.view.expandabletextview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class ExpandableTextCenterImageSpan extends ImageSpan {

    public ExpandableTextCenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(
            @NonNull Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Takes the midpoint of ascent and descent around baseline y, minus half the drawable
        // height read from bounds.bottom. For example, y=100, ascent=-40, descent=10 and bottom=30
        // give 85-15=70.
        int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
