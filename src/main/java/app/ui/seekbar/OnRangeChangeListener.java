/*
 * Callback for a RangeSeekBar: value changes, with a user-origin flag, and the start and end of
 * dragging a thumb.
 */
package app.ui.seekbar;

import com.elterio.enyamusic.common.widget.rangeseekbar.RangeSeekBar;

public interface OnRangeChangeListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
