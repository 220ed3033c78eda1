/*
 * A circular seek bar view that draws a track as tick dots around a ring, plus an optional thumb,
 * center image and indicator line, and maps touches to an integer progress between min and max.
 * Attributes are read once in the constructor, onMeasure sets the center and radius, and onDraw
 * uses them to place every element at the angle startAngle + sweepAngle * ratio. Touches go first
 * to a GestureDetector, where a single tap toggles mute, and then to the drag logic. A drag only
 * starts when the down touch lands near the last drawn thumb, and it only moves the progress in
 * bounded steps. Listeners are told about taps, touch start and stop, and progress changes.
 */
package com.elterio.enyamusic.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.elterio.enyamusic.common.R;

import app.util.DensityUtils;

public class DeviceSeekBar extends View {
    private float centerX;
    private float centerY;
    private float radius;
    private float strokeWidth;
    private float thumbStrokeWidth;
    private float thumbRadius;
    private float thumbX;
    private float thumbY;
    /**
     * Extra pixels beyond thumbRadius within which a down touch still starts a drag; isTouchOnArc
     * also adds it to half the stroke width.
     */
    private float allowableOffsets;

    /**
     * Angles are in degrees in the Canvas convention: 0 points along +x, and values grow clockwise
     * because y grows downward, so the default 270 is the top of the circle.
     */
    private int startAngle; // 圆开始角度
    private int sweepAngle; // 圆划过角度
    private int max;
    private int min;
    private int progress;
    /**
     * Integer share of progress within [min, max], from 0 to 100, kept in step with progress so
     * that dragToPosition can compare jumps in percent.
     */
    private int percent;

    private int duration;
    private boolean showThumb;
    private boolean dragging;
    private boolean enabledDrag;
    private boolean enabledSingle;
    private int backgroundColor;

    private int thumbColor;
    private int normalColor;   // 默认颜色
    private int progressColor; // 进度颜色
    private int warnColor;  //告警颜色
    private int muteColor; //闪避颜色
    /**
     * Added to thumbRadius when the thumb is drawn as a circle while dragging, so the pressed
     * thumb grows.
     */
    private float thumbRadiusEnlarge;
    private Drawable thumbDrawable;
    private Drawable centerImage;
    private Drawable centerImageMute;
    private float centerImageWidth;
    private float centerImageHeight;
    private float thumbWidth;
    private float thumbHeight;

    private float tickRadius;
    private int tickCount;

    private OnChangeListener onChangeListener;
    private Paint paint;
    private boolean mute = false;
    private boolean warn = false;

    private GestureDetector gestureDetector;
    /**
     * Set by onSingleTapUp during the same onTouchEvent call, so that event skips the drag switch;
     * it is cleared before onTouchEvent returns.
     */
    private boolean tapHandled = false;  // Flag to prevent double onTouchEvent
    private boolean tapEnabled = true;

    private boolean showIndicator;
    private int indicatorColor;
    private float indicatorHeight;
    private float indicatorWidth;
    private float indicatorStart;

    public DeviceSeekBar(Context context) {
        this(context, null);
    }

    public DeviceSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Hit-tests the down point against thumbX/thumbY, which drawThumb last computed, so it relies
     * on at least one draw having placed the thumb. onStartTouch is sent whether or not the touch
     * hit the thumb.
     */
    private void startDrag(float x, float y) {
        float dis = distance(thumbX, thumbY, x, y);
        if (dis <= thumbRadius + allowableOffsets) {
            dragging = true;
        } else {
            dragging = false;
        }

        if (onChangeListener != null) {
            onChangeListener.onStartTouch();
        }

        invalidate();
    }

    private DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    /**
     * Fraction of the range that is filled, e.g. min 0, max 100 and progress 25 give 0.25.
     */
    private float getRatio() {
        return (progress - min) * 1f / (max - min);
    }

    /**
     * Draws the grey full arc and the colored progress arc, then masks both so they only show
     * through round tick holes.
     */
    private void drawTrack(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        //设置笔触的填充类型,只有当画笔为描边型才起作用
        if (progress == min || progress == max) {
            // At either end of the range the arc ends are rounded; in between they are square, so
            // the edge where the progress arc meets the rest is straight.
            paint.setStrokeCap(Paint.Cap.ROUND);
        } else {
            paint.setStrokeCap(Paint.Cap.SQUARE);
        }

        float diameter = radius * 2;
        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX - radius + diameter, centerY - radius + diameter);

        paint.setColor(normalColor);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);

        // Mute wins over warn, and warn wins over the normal progress color.
        paint.setColor(mute ? muteColor : (warn ? warnColor : progressColor));
        float ratio = getRatio();
        if (ratio > 0) {
            canvas.drawArc(rectF, startAngle, ratio * sweepAngle, false, paint);
        }

        // On a separate layer, a disc in backgroundColor slightly larger than radius + tickRadius
        // covers the arcs, then CLEAR circles cut transparent holes at each tick. After restore,
        // the arcs drawn beneath show only through those holes, plus any stroke reaching past the
        // disc.
        int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawCircle(centerX, centerY, radius + tickRadius + 1, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(Color.TRANSPARENT);
        // Example: range 100 and 13 ticks give a step of 100/12 ≈ 8.33, so tick i sits at ratio
        // i/12 and the ticks are 30 degrees apart on a 360 sweep. With a full sweep, the last tick
        // lands on the first.
        float scaleValue = ((float) (max - min) / (tickCount - 1));
        for (int i = 0; i < tickCount; i++) {
            float angle = startAngle + sweepAngle * valueToRatio(i * scaleValue);
            canvas.drawCircle((float) (centerX + radius * Math.cos(Math.toRadians(angle))),
                    (float) (centerY + radius * Math.sin(Math.toRadians(angle))), tickRadius, paint);
        }
        paint.setXfermode(null);

        canvas.restoreToCount(saveCount);
    }

    /**
     * Nothing is drawn unless both centerImage and centerImageMute are set. The image fills the
     * whole view unless both a positive width and height were given, in which case it is centered
     * at that size.
     */
    private void drawCenterImage(Canvas canvas) {
        Drawable drawable = centerImage;
        if (drawable == null || centerImageMute == null) {
            return;
        }
        if (mute) drawable = centerImageMute;

        drawable.setBounds(0, 0, getWidth(), getHeight());
        if (centerImageWidth > 0 && centerImageHeight > 0) {
            drawable.setBounds((int) (centerX - centerImageWidth / 2), (int) (centerY - centerImageHeight / 2), (int) (centerX + centerImageWidth / 2), (int) (centerY + centerImageHeight / 2));
        }
        drawable.draw(canvas);
    }

    /**
     * Draws a radial line at the progress angle, running inward from radius - indicatorStart for
     * indicatorHeight pixels. It is hidden while muted.
     */
    private void drawIndicator(Canvas canvas) {
        if (!showIndicator || mute) {
            return;
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(indicatorColor);
        paint.setStrokeWidth(indicatorWidth);

        // Example: startAngle 270, sweepAngle 360 and ratio 0.25 give 360 degrees, which points
        // the same way as 0, so the line sits at three o'clock.
        float angle = startAngle + sweepAngle * getRatio();
        float start = radius - indicatorStart - indicatorHeight;
        float end = radius - indicatorStart;

        float startX = (float) (centerX + end * Math.cos(Math.toRadians(angle)));
        float startY = (float) (centerY + end * Math.sin(Math.toRadians(angle)));
        float endX = (float) (centerX + start * Math.cos(Math.toRadians(angle)));
        float endY = (float) (centerY + start * Math.sin(Math.toRadians(angle)));
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    /**
     * Places the thumb on a circle at 0.8 of radius, inside the track, and stores its position in
     * thumbX/thumbY for startDrag's hit test. A drawable thumb uses thumbWidth/thumbHeight as its
     * size; without one, a filled circle is drawn.
     */
    private void drawThumb(Canvas canvas) {
        if (!showThumb) {
            return;
        }

        float angle = startAngle + sweepAngle * getRatio();

        thumbX = (float) (centerX + radius * 0.8f * Math.cos(Math.toRadians(angle)));
        thumbY = (float) (centerY + radius * 0.8f * Math.sin(Math.toRadians(angle)));
        if (thumbDrawable != null) {
            thumbDrawable.setBounds((int) (thumbX - thumbWidth / 2), (int) (thumbY - thumbHeight / 2),
                    (int) (thumbX + thumbWidth / 2), (int) (thumbY + thumbHeight / 2));
            thumbDrawable.draw(canvas);
        } else {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(thumbStrokeWidth);
            paint.setColor(thumbColor);
            if (dragging) {
                canvas.drawCircle(thumbX, thumbY, thumbRadius + thumbRadiusEnlarge, paint);
            } else {
                canvas.drawCircle(thumbX, thumbY, thumbRadius, paint);
            }
        }
    }

    private float distance(float fx, float fy, float lx, float ly) {
        return (float) Math.sqrt(Math.pow(fx - lx, 2) + Math.pow(fy - ly, 2));
    }

    /**
     * 根据角度获取进度
     *
     * @param progress 角度
     * @return 进度
     */
    private int angleToProgress(float progress) {
        // Turns an angle past startAngle into a value. Example: min 0, max 100, sweep 360 and
        // angle 90 give round(100/360*90) + 0 = 25.
        return Math.round((max - min) / (float) sweepAngle * progress) + min;
    }

    /**
     * Expects an offset from min, not an absolute value, and returns it as a fraction of the
     * range.
     */
    private float valueToRatio(float value) {
        return value / (max - min);
    }

    /**
     * 根据触点在view中的位置计算角度
     *
     * @return 角度 [0-360)
     */
    private float getAngle(float fx, float fy) {
        // atan2 gives -180..180 in screen coordinates. Subtracting startAngle and adding 360 until
        // the result is non-negative yields the clockwise angle from the start. Example:
        // startAngle 270 and a touch to the right of center give 0 - 270 = -270, then 90.
        double r = Math.atan2(fy - centerY, fx - centerX);
        float degree = (float) (r * 180 / Math.PI);

        degree = degree - startAngle;
        while (degree < 0f) {
            degree = degree + 360f;
        }

        return degree;
    }

    public void setTapEnabled(boolean enabled) {
        tapEnabled = enabled;
    }

    /**
     * Sets pixel defaults from dp values, overrides them with any XML attributes from the
     * ArcSeekBar styleable, then normalizes the range and builds the paint and the gesture
     * detector. It runs once from the constructor.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcSeekBar);

        DisplayMetrics dm = getDisplayMetrics();
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
        thumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        allowableOffsets = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        thumbRadiusEnlarge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        tickRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
        backgroundColor = Color.parseColor("#FFFFFF");
        thumbColor = Color.parseColor("#33CCCC");
        normalColor = Color.parseColor("#E8E9EB");
        progressColor = Color.parseColor("#33CCCC");
        warnColor = Color.parseColor("#E65D32");
        muteColor = Color.parseColor("#9B9EAD");
        indicatorColor = Color.parseColor("#33CCCC");
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm);
        indicatorWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
        indicatorStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, dm);
        showIndicator = false;

        startAngle = 270;
        sweepAngle = 360;
        max = 100;
        min = 0;
        progress = 0;
        duration = 500;

        showThumb = false;
        dragging = false;
        enabledDrag = true;
        enabledSingle = true;
        tickCount = 13;

        int count = typedArray.getIndexCount();
        // getIndexCount/getIndex visit only the attributes actually set, so each default above
        // stays unless overridden.
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.ArcSeekBar_arcStrokeWidth) {
                strokeWidth = typedArray.getDimension(attr, strokeWidth);
            } else if (attr == R.styleable.ArcSeekBar_arcNormalColor) {
                normalColor = typedArray.getColor(attr, normalColor);
            } else if (attr == R.styleable.ArcSeekBar_arcProgressColor) {
                progressColor = typedArray.getColor(attr, progressColor);
            } else if (attr == R.styleable.ArcSeekBar_arcStartAngle) {
                startAngle = typedArray.getInt(attr, startAngle);
            } else if (attr == R.styleable.ArcSeekBar_arcSweepAngle) {
                sweepAngle = typedArray.getInt(attr, sweepAngle);
            } else if (attr == R.styleable.ArcSeekBar_arcMax) {
                int max_ = typedArray.getInt(attr, max);
                // Only positive values replace the default max of 100.
                if (max_ > 0) {
                    max = max_;
                }
            } else if (attr == R.styleable.ArcSeekBar_arcMin) {
                int min_ = typedArray.getInt(attr, min);
                // Only positive values replace the default min of 0, so min never goes below zero
                // from XML.
                if (min_ > 0) {
                    min = min_;
                }
            } else if (attr == R.styleable.ArcSeekBar_arcProgress) {
                progress = typedArray.getInt(attr, progress);
            } else if (attr == R.styleable.ArcSeekBar_arcDuration) {
                duration = typedArray.getInt(attr, duration);
            } else if (attr == R.styleable.ArcSeekBar_arcThumbStrokeWidth) {
                thumbStrokeWidth = typedArray.getDimension(attr, thumbStrokeWidth);
            } else if (attr == R.styleable.ArcSeekBar_arcThumbColor) {
                thumbColor = typedArray.getColor(attr, thumbColor);
            } else if (attr == R.styleable.ArcSeekBar_arcThumbRadius) {
                thumbRadius = typedArray.getDimension(attr, thumbRadius);
            } else if (attr == R.styleable.ArcSeekBar_arcThumbRadiusEnlarges) {
                thumbRadiusEnlarge = typedArray.getDimension(attr, thumbRadiusEnlarge);
            } else if (attr == R.styleable.ArcSeekBar_arcShowThumb) {
                showThumb = typedArray.getBoolean(attr, showThumb);
            } else if (attr == R.styleable.ArcSeekBar_arcAllowableOffsets) {
                allowableOffsets = typedArray.getDimension(attr, allowableOffsets);
            } else if (attr == R.styleable.ArcSeekBar_arcEnabledDrag) {
                enabledDrag = typedArray.getBoolean(attr, true);
            } else if (attr == R.styleable.ArcSeekBar_arcEnabledSingle) {
                enabledSingle = typedArray.getBoolean(attr, true);
            } else if (attr == R.styleable.ArcSeekBar_thumb) {
                thumbDrawable = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.ArcSeekBar_arcCenterImage) {
                centerImage = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.ArcSeekBar_arcCenterImageMute) {
                centerImageMute = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.ArcSeekBar_arcCenterImageWidth) {
                centerImageWidth = typedArray.getDimension(attr, 0f);
            } else if (attr == R.styleable.ArcSeekBar_arcCenterImageHeight) {
                centerImageHeight = typedArray.getDimension(attr, 0f);
            } else if (attr == R.styleable.ArcSeekBar_thumbWidth) {
                thumbWidth = typedArray.getDimension(attr, thumbWidth);
            } else if (attr == R.styleable.ArcSeekBar_thumbHeight) {
                thumbHeight = typedArray.getDimension(attr, thumbHeight);
            } else if (attr == R.styleable.ArcSeekBar_tickRadius) {
                tickRadius = typedArray.getDimension(attr, tickRadius);
            } else if (attr == R.styleable.ArcSeekBar_backgroundColor) {
                backgroundColor = typedArray.getColor(attr, backgroundColor);
            } else if (attr == R.styleable.ArcSeekBar_showIndicator) {
                showIndicator = typedArray.getBoolean(attr, showIndicator);
            } else if (attr == R.styleable.ArcSeekBar_indicatorColor) {
                indicatorColor = typedArray.getColor(attr, progressColor);
            } else if (attr == R.styleable.ArcSeekBar_indicatorWith) {
                indicatorWidth = typedArray.getDimension(attr, DensityUtils.dp2px(3));
            } else if (attr == R.styleable.ArcSeekBar_indicatorHeight) {
                indicatorHeight = typedArray.getDimension(attr, DensityUtils.dp2px(9));
            } else if (attr == R.styleable.ArcSeekBar_indicatorStart) {
                indicatorStart = typedArray.getDimension(attr, DensityUtils.dp2px(9));
            } else if (attr == R.styleable.ArcSeekBar_warnColor) {
                warnColor = typedArray.getColor(attr, progressColor);
            }
        }

        typedArray.recycle();

        // After this step max is at least min and progress lies within [min, max]; percent is then
        // derived from the clamped progress.
        max = Math.max(max, min);
        min = Math.min(max, min);
        progress = Math.max(progress, min);
        progress = Math.min(progress, max);
        percent = (int)((progress - min) * 100f / (max - min));

        paint = new Paint();

        // A single tap toggles mute and reports it through onMuteChanged, unless a drag is active
        // or taps were turned off with setTapEnabled. It sets tapHandled so onTouchEvent skips
        // drag handling for that event.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
          
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Only allow tap when not dragging
                if (!dragging && tapEnabled) {
                    // Set flag to prevent double handling
                    tapHandled = true;
                    setMute(!mute);
                    if (onChangeListener != null) {
                        onChangeListener.onMuteChanged(mute);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * First requires the point to lie within half the stroke plus allowableOffsets of the ring.
     * For partial sweeps it also checks the angle, handling arcs that cross 0. Example: start 300
     * and sweep 120 end at 60, so 30 passes and 200 fails.
     */
    private boolean isTouchOnArc(float fx, float fy) {
        float d = distance(centerX, centerY, fx, fy);

        if (Math.abs(d - radius) > strokeWidth / 2 + allowableOffsets) {
            return false;
        }

        if (sweepAngle < 360) {
            float angle = (getAngle(fx, fy) + startAngle) % 360;

            if (startAngle + sweepAngle <= 360) {
                if (angle < startAngle || angle > startAngle + sweepAngle) {
                    return false;
                }
            } else {
                if (angle < startAngle && angle > (startAngle + sweepAngle) % 360) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Clamps to [min, max], updates progress and percent together, redraws, and reports the
     * clamped value with the fromUser flag.
     */
    private void updateProgress(int progress, boolean fromUser) {
        if (progress < min) {
            progress = min;
        } else if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        this.percent = (int)((progress - min) * 100f / (max - min));
        invalidate();
        if (onChangeListener != null) {
            onChangeListener.onProgressChanged(this, this.progress, max, fromUser);
        }
    }

    private void dragToPosition(float fx, float fy) {
        // Example: startAngle 270 and a touch at the bottom of the circle give an angle of 180,
        // which is 50 with range 0..100 and sweep 360.
        float angle = getAngle(fx, fy);
        int tp = angleToProgress(angle);
        int tempPercent = (int) ((tp - min) * 100f / (max - min));
        // Guards against crossing the seam where the start meets the end. With percent 95, a touch
        // reading 3% pins the value to max instead of jumping to the low end, and the reverse pins
        // it to min.
        if (this.percent < 10 && tempPercent > 90) tp = min;
        else if (this.percent > 90 && tempPercent < 10) tp = max;
        tempPercent = (int) ((tp - min) * 100f / (max - min));
        // Moves of more than 30 percentage points in one event are ignored. Example: from 20%, a
        // touch mapping to 70% does nothing, so the finger must move along the ring.
        if (Math.abs(tempPercent - this.percent) > 30) return;
        updateProgress(tp, true);
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getProgress() {
        return progress;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrack(canvas);
        drawThumb(canvas);
        drawCenterImage(canvas);
        drawIndicator(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Picks the smaller positive dimension and later forces a square view of that size.
        // Example: width 300 and height 400 give 300.
        int size = (width > 0 && (height <= 0 || width < height)) ? width : height;

        centerX = (getPaddingLeft() + size - getPaddingRight()) / 2f;
        centerY = (getPaddingTop() + size - getPaddingBottom()) / 2f;

        // Example: size 300, no padding, stroke 36 and thumb stroke 0 give 264, then 264/2 -
        // thumbRadius 24 = 108. This keeps the stroke and thumb inside the view.
        radius = size - Math.max(getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom())
                - Math.max(strokeWidth, thumbStrokeWidth);
        radius = radius / 2f - thumbRadius;

        setMeasuredDimension(size, size);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        // Process single tap gestures
        if (enabledSingle) {
            // The detector runs before the drag logic so that a tap detected on this event can set
            // tapHandled in time for the check below.
            gestureDetector.onTouchEvent(event);
        }

        // When drag is off, the view is muted or a tap was just handled, drag processing is
        // skipped; this is also where the tap flag is reset.
        if (!enabledDrag || mute || tapHandled) {
            tapHandled = false;
            return enabledSingle || enabledDrag || super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking over the gesture while the finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
                startDrag(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (onChangeListener != null) {
                    // The listener sees whether a drag was active before dragging is cleared
                    // below.
                    onChangeListener.onStopTouch(this, dragging);
                }
                dragging = false;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    dragToPosition(event.getX(), event.getY());
                }
                break;
        }
        tapHandled = false;
        // Returning true while taps or drags are enabled keeps the rest of the gesture's events
        // coming to this view.
        return enabledSingle || enabledDrag || super.onTouchEvent(event);
    }

    public boolean isEnabledDrag() {
        return enabledDrag;
    }

    public boolean isMuted() {
        return mute;
    }

    public void setAllowableOffsets(float allowableOffsets) {
        this.allowableOffsets = allowableOffsets;
    }

    public void setCenterImage(@DrawableRes int resId) {
        this.centerImage = ResourcesCompat.getDrawable(getResources(), resId, null);
        invalidate();
    }

    public void setEnabledDrag(boolean enabledDrag) {
        this.enabledDrag = enabledDrag;
    }

    public void setMax(int max) {
        // The new max is never allowed below min, and progress is pulled down to fit. No progress
        // callback is sent.
        this.max = Math.max(max, min);
        this.progress = Math.min(progress, this.max);
        this.percent = (int)((progress - min) * 100f / (this.max - min));
        invalidate();
    }

    public void setMin(int min) {
        // The new min is never allowed above max, and progress is raised to fit. No progress
        // callback is sent.
        this.min = Math.min(min, max);
        this.progress = Math.max(progress, this.min);
        this.percent = (int)((progress - this.min) * 100f / (max - this.min));
        invalidate();
    }

    /**
     * Only redraws; onMuteChanged is sent only from a single tap.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
        invalidate();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        invalidate();
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public void setProgress(int progress) {
        // Clamps and notifies the listener with fromUser false, which tells it apart from drag
        // updates.
        updateProgress(progress, false);
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressColorResource(@ColorRes int resId) {
        setProgressColor(getResources().getColor(resId));
    }

    public void setThumb(@DrawableRes int resId) {
        this.thumbDrawable = ResourcesCompat.getDrawable(getResources(), resId, null);
        invalidate();
    }

    public void setWarn(boolean warn) {
        this.warn = warn;
        invalidate();
    }

    public boolean isWarn() {
        return this.warn;
    }

    public void setShowIndicator(boolean indicator) {
        this.showIndicator = indicator;
        invalidate();
    }

    /**
     * onProgressChanged passes progress and max as floats, although both are stored as ints.
     */
    public interface OnChangeListener {
        void onMuteChanged(boolean mute);

        void onStartTouch();

        void onProgressChanged(DeviceSeekBar seekBar, float progress, float max, boolean fromUser);

        void onStopTouch(DeviceSeekBar seekBar, boolean dragging);
    }
}
