/*
 * Wraps an ArcSeekBar and a bpm label as a square dial. Only drags by the user are handled: the
 * progress is cut to a whole number, and each new value updates the label, calls
 * DrumSeekCallBack.onBpmChanged and gives haptic feedback. setBpm sets the bar and the label from
 * a numeric string, and setMin and setMax pass the range straight to the bar.
 */
package com.elterio.enyamusic.tools.drum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elterio.enyamusic.common.widget.ArcSeekBar;
import com.elterio.enyamusic.tools.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DrumSeekView extends FrameLayout {
    private TextView bpmText;
    private ArcSeekBar seekBar;
    private DrumSeekCallBack callBack;

    public DrumSeekView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_drum_seek, this, true);
        bpmText = view.findViewById(R.id.tvBpm);
        seekBar = view.findViewById(R.id.seek);
        seekBar.setOnChangeListener(seekListener);
    }

    private final ArcSeekBar.OnChangeListener seekListener = new ArcSeekBar.OnChangeListener() {

        @Override
        public void onStartTracking() {
        }

        @Override
        public void onStopTracking() {
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onProgressChanged(ArcSeekBar seekBar, float progress, float max, boolean fromUser) {
            if (!fromUser)
                return;

            if (callBack != null) {
                // Progress is truncated, so 120.7 becomes 120, and if the label already reads 120
                // nothing happens; this gives one callback and one haptic tick per whole bpm step.
                int intData = (int) progress;
                // only report when the shown bpm actually changes
                if (!(String.valueOf(intData).equals(bpmText.getText().toString()))) {
                    callBack.onBpmChanged(intData);
                    // The flag value 2 is HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING.
                    seekBar.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, 2);
                    bpmText.setText(intData + "");
                }
            }
        }

        @Override
        public void onTouchUp(ArcSeekBar seekBar, boolean touching) {

        }
    };


    public int getBpm() {
        return seekBar.getProgress();
    }

    // square view using the smaller side, capped at 188dp
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first, and the measured size is then replaced by the square chosen
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int maxSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 188, getResources().getDisplayMetrics());
        // A zero size on one side falls back to the other side, and MeasureSpec modes are ignored.
        if (widthSize <= 0) {
            setMeasuredDimension(heightSize, heightSize);
        } else if (heightSize <= 0) {
            setMeasuredDimension(widthSize, widthSize);
        } else {
            if (widthSize < heightSize) {
                setMeasuredDimension(widthSize, widthSize);
            } else {
                setMeasuredDimension(heightSize, heightSize);
            }
        }

        // The cap compares the spec sizes, not the square chosen above, and applies only when both
        // exceed it. At density 3 the cap is 564 px: width 900 and height 1500 give 900, then 564,
        // while width 400 keeps 400.
        if (widthSize > maxSize && heightSize > maxSize) {
            setMeasuredDimension(maxSize, maxSize);
        }
    }

    public void setBpm(String bpm) {
        // Text that is not a plain integer throws NumberFormatException before the bar or label
        // changes.
        int intBpm = Integer.parseInt(bpm);
        seekBar.setProgress(intBpm);
        bpmText.setText(intBpm + "");
    }

    public void setIDrumSeekCallBack(DrumSeekCallBack callBack) {
        this.callBack = callBack;
    }

    public interface DrumSeekCallBack {
        void onBpmChanged(int bpm);
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    public void setMin(int min) {
        seekBar.setMin(min);
    }
}
