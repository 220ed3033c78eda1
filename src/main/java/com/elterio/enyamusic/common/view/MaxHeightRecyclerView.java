/*
 * RecyclerView that can cap its measured height with a maxHeight layout attribute, which is read
 * once at construction.
 */
package com.elterio.enyamusic.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.elterio.enyamusic.common.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(context, attrs);
    }

    private void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent or wrap_content, which come back negative
        // and so set no cap. The one-argument constructor never reads attributes and leaves 0,
        // which also means no cap.
        maxHeight = arr.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, maxHeight);
        arr.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The cap replaces the parent's height spec with AT_MOST maxHeight, e.g. maxHeight 300px
        // with 500px of items measures to 300px.
        super.onMeasure(widthSpec, maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec);
    }
}
