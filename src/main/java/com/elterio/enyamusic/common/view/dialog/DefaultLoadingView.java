/*
 * Loading indicator that inflates a layout holding a label and an image, and spins the image with
 * an endless rotation while the view is visible. The overridden setVisibility is the single
 * switch: VISIBLE starts the animation on the image, any other value clears it, and detaching from
 * the window also clears it. Setters restyle the label and image in place, and the two container
 * getters expose inner layouts to subclasses.
 */
package com.elterio.enyamusic.common.view.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elterio.enyamusic.common.R;

public class DefaultLoadingView extends RelativeLayout {

    private TextView progressText;

    private ImageView progressImage;

    private Animation rotateAnimation;

    public static final int DEFAULT_DURATION = 1200;

    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    /**
     * Field initializers run after super() but before the rest of the constructor body, so
     * createRotateAnimation sees this 1200 ms default.
     */
    private int rotationDuration = DefaultLoadingView.DEFAULT_DURATION;

    private FrameLayout parentLayout;

    private RelativeLayout loadingLayout;

    public DefaultLoadingView(Context context) {
        this(context, null);
    }

    /**
     * Each cycle turns the image 720 degrees around its own center and then restarts, forever. At
     * 1200 ms per cycle that is two full turns, or 600 degrees per second, at a steady linear
     * rate.
     */
    private Animation createRotateAnimation() {

        RotateAnimation rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(LINEAR_INTERPOLATOR);

        rotateAnimation.setDuration(rotationDuration);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);

        return rotateAnimation;
    }

    public RelativeLayout getLoadingLayout() {
        return loadingLayout;
    }

    public FrameLayout getParentLayout() {
        return parentLayout;
    }

    /**
     * The inflated layout must hold a TextView progress_txt, an ImageView progress_img, a
     * FrameLayout parent_layout and a RelativeLayout loading_layout. Otherwise the casts fail, or
     * later calls hit null.
     */
    public DefaultLoadingView(Context context, AttributeSet attrs) {

        super(context, attrs);

        inflate(context, R.layout.default_loading_layout, this);

        progressText = (TextView) findViewById(R.id.progress_txt);

        progressImage = (ImageView) findViewById(R.id.progress_img);

        rotateAnimation = createRotateAnimation();

        parentLayout = (FrameLayout) findViewById(R.id.parent_layout);

        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        progressImage.clearAnimation();
    }

    /**
     * Updates the single animation instance made at construction, so the new duration applies to
     * it directly.
     */
    public void setDefaultRotationDuration(int rotationDuration) {
        this.rotationDuration = rotationDuration;
        rotateAnimation.setDuration(rotationDuration);
    }

    public void setProcessingImage(int drawableResId) {
        progressImage.setImageResource(drawableResId);
    }

    public void setProcessingImage(Drawable drawable) {
        progressImage.setImageDrawable(drawable);
    }


    public void setProcessingTextColor(int textColor) {
        progressText.setTextColor(textColor);
    }

    /**
     * Size is in raw pixels, not sp: 42 gives 42 px text regardless of the user's font scale.
     */
    public void setProcessingTextSize(int textSize) {
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setProcessingTxt(String txt) {
        progressText.setText(txt);
    }

    public void setProcessingTxt(int id) {
        progressText.setText(id);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            progressImage.startAnimation(rotateAnimation);
        } else {
            progressImage.clearAnimation();
        }
    }
}
