/*
 * VideoView that takes the size the parent's measure specs give it, instead of the size VideoView
 * works out from the video's aspect ratio.
 */
package com.elterio.enyamusic.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 全屏VideoView
 */
public class FullVideoView extends VideoView {

    public FullVideoView(Context context) {
        super(context);
    }

    public FullVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // VideoView measures first here, and setMeasuredDimension below then overwrites that
        // result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //取父布局给出的宽高
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        //铺满该宽高，不保持视频比例
        setMeasuredDimension(width, height);
    }
}
