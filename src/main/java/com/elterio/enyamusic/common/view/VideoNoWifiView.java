/*
 * Overlay warning that the device is not on Wi-Fi before a video plays. A tap on the play area
 * goes to the registered callback, and setVideoSize sets the notice text with the data cost.
 */
package com.elterio.enyamusic.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elterio.enyamusic.common.R;

import app.util2.StringUtils;

public class VideoNoWifiView extends FrameLayout {

    public interface VideoNoWifiCallback {
        void onRatePlay();
    }

    private VideoNoWifiCallback callBack;

    private TextView noWifiView;

    public VideoNoWifiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_video_no_wifi, this, true);
        noWifiView = mView.findViewById(R.id.tvNoWifi);
        mView.findViewById(R.id.llRatePlay).setOnClickListener(this::onRatePlayClick);
    }

    private void onRatePlayClick(View view) {
        // A tap is ignored while no callback is set.
        if (this.callBack != null) {
            this.callBack.onRatePlay();
        }
    }

    public void setIVideoNoWifiCallBack(VideoNoWifiCallback callBack) {
        this.callBack = callBack;
    }

    @SuppressLint("SetTextI18n")
    public void setVideoSize(String size) {
        // When StringUtils.isBlank reports the size blank, only the non-Wi-Fi notice is shown.
        // Otherwise the size is appended with an "M" suffix, e.g. "25.6" ends the text with
        // "播放此视频需要25.6M".
        if (StringUtils.isBlank(size)) {
            noWifiView.setText("你现在为非Wi-Fi环境");
        }else{
            noWifiView.setText("你现在为非Wi-Fi环境，播放此视频需要" + size + "M");
        }
    }
}
