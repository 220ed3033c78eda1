/*
 * A Glide bitmap transformation that turns any image into a circular avatar with a drawn border
 * ring. transform crops the centred square, paints it through a BitmapShader as a filled circle
 * onto a pool or new bitmap, then strokes the border on top. The requested outWidth and outHeight
 * are ignored. Every instance counts as equal and writes the same disk cache key, whatever its
 * border width or colour.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.BitmapTransformation;

import java.security.MessageDigest;

public class CircleCrop extends BitmapTransformation {
    private float borderWidth;
    private Paint borderPaint;
    /**
     * The class name is the identity used by both hashCode and updateDiskCacheKey, so it must stay
     * stable for cached results to be reused.
     */
    private final String transformId = getClass().getName();

    public CircleCrop(float width, int borderInt) {
        this.borderWidth = width;
        borderPaint = new Paint();
        borderPaint.setColor(borderInt);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(width);
        borderPaint.setDither(true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCrop;
    }

    @Override
    public int hashCode() {
        return transformId.hashCode();
    }


    private Bitmap cropToCircle(BitmapPool pool, Bitmap toTransform) {
        final int minSide = Math.min(toTransform.getWidth(), toTransform.getHeight());
        // Centres the square on the longer side: a 300x200 bitmap gives minSide 200, left 50, top
        // 0.
        int left = (toTransform.getWidth() - minSide) / 2;
        int top = (toTransform.getHeight() - minSide) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, left, top, minSide, minSide);
        // The pool may have no bitmap of this size and config, so a fresh one is allocated
        // instead.
        Bitmap result = pool.get(minSide, minSide, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(minSide, minSide, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = minSide / 2f;
        canvas.drawCircle(r, r, r, paint);
        // A stroke is centred on its path, so the radius is pulled in by half the width to keep
        // the whole ring inside the bitmap: minSide 200 and width 4 give r 100, r_pen 98, ring 96
        // to 100.
        float r_pen = r - borderWidth / 2f;
        canvas.drawCircle(r, r, r_pen, borderPaint);
        return result;
    }

    @Override
    public Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform,
                        int outWidth, int outHeight) {
        return cropToCircle(pool, toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((transformId).getBytes(Key.CHARSET));
    }
}
