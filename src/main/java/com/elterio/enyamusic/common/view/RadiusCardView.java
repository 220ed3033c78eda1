/*
 * CardView that rounds each corner with its own radius. The four radii come from layout attributes
 * once, in the constructor. Each onDraw builds a rounded-rectangle path from the current drawing
 * bounds and clips the canvas to it before the card draws.
 */
package com.elterio.enyamusic.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.elterio.enyamusic.common.R;

public class RadiusCardView extends CardView {

    private final float topLeftRadius;

    private final float topRightRadius;

    private final float bottomRightRadius;

    private final float bottomLeftRadius;

    private final Path clipPath;

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The built-in uniform corner radius is zeroed, so only the per-corner clip shapes the
        // card.
        setRadius(0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        // A missing attribute gives 0, a square corner.
        topLeftRadius = typedArray.getDimension(R.styleable.RadiusCardView_topLeftRadiu, 0);
        topRightRadius = typedArray.getDimension(R.styleable.RadiusCardView_topRightRadiu, 0);
        bottomRightRadius = typedArray.getDimension(R.styleable.RadiusCardView_bottomRightRadiu, 0);
        bottomLeftRadius = typedArray.getDimension(R.styleable.RadiusCardView_bottomLeftRadiu, 0);
        clipPath = new Path();

        typedArray.recycle();
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        getDrawingRect(rect);
        return new RectF(rect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        RectF rectF = getRectF();
        // addRoundRect takes x/y radius pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left. Equal values in each pair make circular corners.
        float[] radius = new float[8];
        radius[0] = radius[1] = topLeftRadius;
        radius[2] = radius[3] = topRightRadius;
        radius[4] = radius[5] = bottomRightRadius;
        radius[6] = radius[7] = bottomLeftRadius;
        // One path object is reused across draws, so it has to be reset before the new rectangle
        // is added.
        clipPath.reset();
        clipPath.addRoundRect(rectF, radius, Path.Direction.CW);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
}
