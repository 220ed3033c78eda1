// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's callers: no decoding, only the player states and controls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * The player with its controls, found in the subclass's layout by the ids top, bottom, start,
 * loading, thumb, title and fullscreen (layout_top, layout_bottom ...). Controls hide 2.5 s
 * after playing starts; a tap shows them again; the start button plays and pauses.
 */
public class StandardGSYVideoPlayer extends GSYVideoView {
    private static final long DISMISS_CONTROL_TIME = 2500;

    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected View mFullscreenButton;
    protected TextView mTitleTextView;

    private final Runnable dismissControlTask = this::changeUiToClear;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Zero makes init skip inflation in this stub; the library's player returns its own
        // standard layout that holds these controls.
        return 0;
    }

    @Override
    protected void init(Context context) {
        if (getLayoutId() != 0) super.init(context);
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mStartButton = find("start");
        mLoadingProgressBar = find("loading");
        mThumbImageViewLayout = find("thumb");
        mFullscreenButton = find("fullscreen");
        mTitleTextView = find("title");
        if (mStartButton != null) mStartButton.setOnClickListener(v -> clickStart());
        setOnClickListener(v -> {
            if (mCurrentState != CURRENT_STATE_PLAYING) return;
            if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
                changeUiToClear();
            } else {
                changeUiToPlayingShow();
                startDismissControlViewTimer();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        // Ids are looked up by name in the app's package, so only a subclass layout defining them
        // supplies controls, and any id not found leaves its field null.
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    private void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            // Pausing and resuming here only change the state and controls; the library also
            // pauses and resumes the media itself.
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState == CURRENT_STATE_NORMAL) {
            startPlayLogic();
        }
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean result = super.setUp(url, cacheWithPlay, title);
        if (mTitleTextView != null) mTitleTextView.setText(title);
        return result;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        cancelDismissControlViewTimer();
        // This stub knows four states; the library also has buffering, completion and error
        // states.
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToClear();
                setViewShowState(mLoadingProgressBar, VISIBLE);
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
        }
    }

    @Override
    public void release() {
        cancelDismissControlViewTimer();
        super.release();
    }

    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    protected void changeUiToClear() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    protected void changeUiToPauseShow() {
        changeUiToPlayingShow();
    }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        postDelayed(dismissControlTask, DISMISS_CONTROL_TIME);
    }

    protected void cancelDismissControlViewTimer() {
        removeCallbacks(dismissControlTask);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /** Shows view as the cover while nothing plays. */
    public void setThumbImageView(View view) {
        mThumbImageView = view;
        if (mThumbImageViewLayout == null || view == null || view.getParent() == mThumbImageViewLayout) return;
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }
}
