/*
 * Overlay for a video that cannot load for lack of network. It shows an error message and passes
 * taps on the refresh area to a registered callback.
 */
package com.elterio.enyamusic.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elterio.enyamusic.common.R;

public class VideoNoNetView extends FrameLayout {

    public interface VideoNoNetCallback {
        void onRefresh();
    }

    private TextView netErrorView;

    private VideoNoNetCallback callBack;

    public VideoNoNetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Only this constructor is defined, so the view is always created with an AttributeSet, as
        // layout inflation does.
        super(context, attrs);
        initView();
    }

    private void initView() {
        // With attachToRoot true the layout's views become children of this frame and the call
        // returns this view, so the lookups below search the inflated content.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_video_no_net, this, true);
        netErrorView = mView.findViewById(R.id.tvNet);
        mView.findViewById(R.id.llFresh).setOnClickListener(this::onRefreshClick);
    }

    private void onRefreshClick(View view) {
        // Taps before a callback is registered do nothing.
        if (this.callBack != null) {
            this.callBack.onRefresh();
        }
    }

    public void setIVideoNoNetCallBack(VideoNoNetCallback callBack) {
        this.callBack = callBack;
    }

    public void setNetErrText(String text) {
        netErrorView.setText(text);
    }
}
