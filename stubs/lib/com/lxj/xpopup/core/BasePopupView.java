// Stand-in for the XPopup library (com.lxj.xpopup), written from the app's callers.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup drawn over the activity: show() adds it to the activity's decor view above a dimmed
 * background, dismiss() removes it. On the first show the layout of getImplLayoutId() is
 * inflated, then initPopupContent() and onCreate() run; every show ends in doAfterShow()
 * (onShow), every dismiss in doAfterDismiss() (onDismiss). The popup on top has the focus and takes the back key.
 */
public abstract class BasePopupView extends FrameLayout {
    private final FrameLayout contentHolder;
    private boolean created;
    private boolean showing;
    protected boolean dismissOnTouchOutside = true;
    protected boolean dismissOnBackPressed = true;
    protected int maxHeight;
    protected PopupPosition popupPosition;
    protected XPopupCallback callback;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setFocusableInTouchMode(true);
        // a touch outside the content closes it at once, even while a field of the content has the focus
        setClickable(true);
        setOnTouchListener((v, e) -> {
            if (e.getActionMasked() == MotionEvent.ACTION_UP && dismissOnTouchOutside) dismiss();
            return true;
        });
        contentHolder = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int height = getPopupHeight();
                super.onMeasure(limit(widthSpec, getMaxWidth()), height > 0
                        ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : limit(heightSpec, getMaxHeight()));
            }
        };
        // taps on the content must not reach the dimmed background
        contentHolder.setClickable(true);
    }

    private static int limit(int spec, int max) {
        if (max <= 0) return spec;
        int size = MeasureSpec.getSize(spec);
        if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED || size > max) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return spec;
    }

    /** Called by XPopup.Builder.asCustom. */
    public void applyOptions(boolean touchOutside, boolean backPressed, int maxHeight,
                             PopupPosition position, XPopupCallback callback) {
        this.dismissOnTouchOutside = touchOutside;
        this.dismissOnBackPressed = backPressed;
        this.maxHeight = maxHeight;
        this.popupPosition = position;
        this.callback = callback;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return maxHeight;
    }

    /** A fixed content height; 0 lets the content size itself. */
    protected int getPopupHeight() {
        return 0;
    }

    public boolean isShow() {
        return showing;
    }

    /** Where the content sits over the dimmed background; each popup kind decides. */
    protected abstract FrameLayout.LayoutParams getContentLayoutParams();

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void doAfterShow() {
        onShow();
        if (callback != null) callback.onShow(this);
    }

    protected void doAfterDismiss() {
        onDismiss();
        if (callback != null) callback.onDismiss(this);
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentHolder, true);
            }
            addView(contentHolder, getContentLayoutParams());
            initPopupContent();
            onCreate();
            if (callback != null) callback.onCreated(this);
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
            // as XPopup does, the popup below (if one still shows) takes the focus, and so the back key, again
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof BasePopupView) {
                    parent.getChildAt(i).requestFocus();
                    break;
                }
            }
        }
        doAfterDismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    protected static FrameLayout.LayoutParams params(int width, int height, int gravity) {
        return new FrameLayout.LayoutParams(width, height, gravity);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
