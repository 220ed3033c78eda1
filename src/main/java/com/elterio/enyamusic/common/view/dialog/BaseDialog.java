/*
 * Base for app dialogs that places the window according to a chosen layoutMode and picks its enter
 * and exit animation. Subclasses supply a layout resource and a view setup hook. onCreate inflates
 * the layout, lets the subclass wire its views, then applies gravity, full width and animation, in
 * that order. The mode is read only inside applyLayout and applyAnimation, so changing the public
 * field after onCreate has run has no effect until one of those methods is called again.
 */
package com.elterio.enyamusic.common.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.elterio.enyamusic.common.R;

import androidx.appcompat.app.AppCompatDialog;

public abstract class BaseDialog extends AppCompatDialog {

    public Context context;

    public Window window;
    public layoutMode mode;

    public enum layoutMode {
        CENTER,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT;
    }

    /**
     * Uses the DialogStyle theme and CENTER mode by default. The window reference is taken here,
     * so it is already set before onCreate runs.
     */
    public BaseDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        window = getWindow();
        mode = layoutMode.CENTER;
    }

    public BaseDialog(Context context, layoutMode mode) {
        super(context, R.style.DialogStyle);
        this.context = context;
        window = getWindow();
        this.mode = mode;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        window = getWindow();
        mode = layoutMode.CENTER;
    }

    public BaseDialog(Context context, int themeResId, layoutMode mode) {
        super(context, themeResId);
        this.context = context;
        window = getWindow();
        this.mode = mode;
    }


    /**
     * Only CENTER gets the center animation; TOP, LEFT and RIGHT share the bottom animation with
     * BOTTOM.
     */
    public void applyAnimation() {

        switch (mode) {
            case CENTER: {
                window.setWindowAnimations(R.style.DialogCenterAnimation);
            }
            break;
            default: {
                window.setWindowAnimations(R.style.DialogBottomAnimation);
            }
            break;
        }

    }

    /**
     * mode must not be null, because switching on a null enum throws. Clearing the decor padding
     * and setting MATCH_PARENT width lets the content span the full width available to the window,
     * while WRAP_CONTENT height keeps it only as tall as its content.
     */
    public void applyLayout() {

        switch (mode) {
            case TOP: {
                window.setGravity(Gravity.TOP);
            }
            break;
            case BOTTOM: {
                window.setGravity(Gravity.BOTTOM);
            }
            break;
            case LEFT: {
                window.setGravity(Gravity.START);
            }
            break;
            case RIGHT: {
                window.setGravity(Gravity.END);
            }
            break;
            case CENTER: {
                window.setGravity(Gravity.CENTER);
            }
            break;
        }

        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
    }

    public abstract int getLayoutResId();

    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs after setContentView so the subclass can look up views from the inflated
        // layout.
        setContentView(getLayoutResId());

        setCancelable(true);

        initView();

        applyLayout();

        applyAnimation();
    }

}
