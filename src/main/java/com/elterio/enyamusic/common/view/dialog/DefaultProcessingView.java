/*
 * Cancelable processing overlay built on the loading view. It can be added, centered, over an
 * activity's content and is shown or hidden through visibility, which also starts and stops the
 * spin. Taps on the outer layout hide it only when cancelable is set.
 */
package com.elterio.enyamusic.common.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.elterio.enyamusic.common.R;

public class DefaultProcessingView extends DefaultLoadingView implements View.OnClickListener {

    private View parentView;

    private boolean cancelable = false;

    public DefaultProcessingView(Context context) {
        this(context, null);
    }

    public DefaultProcessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs after the superclass constructor, whose inflation creates the layouts used here. The
     * inner layout gets a listener only so that its taps are consumed; onClick ignores them.
     */
    private void init(Context context) {

        parentView = getParentLayout();
        parentView.setOnClickListener(this);

        getLoadingLayout().setOnClickListener(this);

        setProcessingTxt(context.getString(R.string.ui_processing_txt));
    }

    /**
     * A null activity is silently ignored.
     */
    public void attachTo(Activity activity) {
        if (activity != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            activity.addContentView(this, params);
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == parentView) {
            if (cancelable) {
                setVisibility(View.GONE);
            }
        }
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
