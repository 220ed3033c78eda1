/*
 * Image view whose measured width is the width spec's size and whose height follows the drawable's
 * aspect ratio; with no drawable it measures like a plain AppCompatImageView.
 */
package com.evrilin.android.common.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/*******************************************************
 * 简单的图片自适应布局
 *  宽度填充父容器，根据图片的宽高比确定高度
 *******************************************************/
public class AdapterImageView extends AppCompatImageView {
    public AdapterImageView(@NonNull Context context) {
        super(context);
    }

    public AdapterImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdapterImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            // The spec mode is not checked, and heightMeasureSpec is ignored.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Integer math, truncating: a 200x100 drawable at width 1080 gives 100*1080/200 = 540.
            // Needs a positive intrinsic width; zero would throw ArithmeticException.
            int height = d.getIntrinsicHeight() * width / d.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
