/*
 * Draws a circular seek control and maps touches on it to an integer progress between min and max.
 * parseAttributes applies defaults and XML attributes, orders the range and creates the shared
 * Paint and a tap detector; onMeasure then fixes a square size, the centre and the radius that
 * drawing and hit tests scale from. onDraw paints two tracks, the progress arc, a gradient overlay
 * with 13 punched holes, the thumb and a centre image, and records the thumb position that the
 * next ACTION_DOWN is tested against. Drags, taps, animations and setProgress all funnel into
 * setProgressInternal, which clamps, redraws, turns an optional ImageView and notifies the
 * listener only when the value differs from the last reported one.
 */
package com.elterio.enyamusic.tools.views;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.elterio.enyamusic.tools.R;

import app.util2.ViewUtils;

public class MusicToolSeekBar extends View {
    /**
     * Start and end colours of the sweep gradient drawn over the inner track; replaced by
     * setSweepColors.
     */
    private int[] sweepColors = new int[]{getContext().getResources().getColor(R.color.white), Color.parseColor("#FBFBFB")};
    private int max = 100;
    private int min = 0;
    private int progress = 0;
    /**
     * Progress as a truncated whole percent of the min..max span; the drag guard in
     * updateProgressFromTouch compares against it, and parseAttributes, setProgressInternal,
     * setMax and setMin recompute it.
     */
    private int progressPercent;
    /**
     * Last value handed to the listener; a new value is reported only when it differs from this
     * one.
     */
    private int reportedProgress = 0;
    public int progressColor;
    private int normalColor;
    public float strokeWidth;  // 普通状态下的弧线宽度
    private float edgeWidth; // 边缘空余值
    private int thumbColor; // SeekBar 圆形的颜色
    private float thumbRadius; // SeekBar 圆形的半径
    private float thumbRadiusEnlarge; // SeekBar 圆形的半径放大值，用于点击
    private float allowableOffsets; // 允许触摸左右点的偏移值
    private float thumbStrokeWidth; // SeekBar 圆形的宽度
    private float thumbX, thumbY, thumbWidth, thumbHeight; // SeekBar 圆形的中心坐标
    public Paint paint; // 绘制圆弧的画笔
    public float radius; // 圆弧的半径
    public int startAngle = 270; // 开始角度
    public int sweepAngle = 360; // 圆弧扫过角度
    private int duration = 500; // 动画持续时间
    private boolean showThumb = true; // 是否显示圆形的SeekBar
    private boolean thumbPressed = false; // 圆形的SeekBar是否被按下
    private boolean enabledDrag = true; // 是否允许跟随滑动，为false时只接收点击坐标定位
    private boolean enabledSingle = true; // 是否允许点击单击改变进度
    public float centerX, centerY; // 圆点x,y坐标
    private OnSeekChangeListener changeListener; // 监听器
    public Drawable centerImage; // 中心添加的图片
    private float centerImageWidth, centerImageHeight; // 中心添加的图片的宽高
    private int backgroundColor;
    private boolean showIndicator; // 显示刻度
    private int indicatorColor; // 刻度颜色
    private float indicatorWidth, indicatorHeight, indicatorStart; // 刻度宽高、距离内圆的距离
    /**
     * Optional image turned by up to 240 degrees in proportion to progress.
     */
    private ImageView rotateView; // 需要旋转与滑动条方向一致的布局
    /**
     * Detects single taps; it only receives events from onTouchEvent while enabledSingle is true.
     */
    private GestureDetector gestureDetector;

    public MusicToolSeekBar(Context context) {
        this(context, null);
    }

    public MusicToolSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicToolSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(context, attrs);

    }

    /**
     * Sets pixel defaults from dp (strokeWidth 12dp, thumb radius 8dp, touch slack 10dp,
     * enlargement 2dp; edgeWidth is 40 raw pixels) and fixed colours, then overrides whichever
     * ArcSeekBar attributes are given. It creates paint and gestureDetector, which drawing and
     * touch handling use without null checks, so it must run from the constructor before any
     * measure or draw.
     */
    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcSeekBar);
        DisplayMetrics dm = getDisplayMetrics();
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
        thumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        allowableOffsets = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
        thumbRadiusEnlarge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        edgeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 40, dm);
        backgroundColor = Color.parseColor("#FFFFFF");
        thumbColor = Color.parseColor("#33CCCC");
        normalColor = Color.parseColor("#E8E9EB");
        progressColor = Color.parseColor("#33CCCC");
        // Only attributes actually set in XML are visited, so every value assigned above stays for
        // the ones left out.
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.ArcSeekBar_arcStrokeWidth) {
                strokeWidth = a.getDimension(attr, strokeWidth);
            } else if (attr == R.styleable.ArcSeekBar_arcNormalColor) {
                normalColor = a.getColor(attr, normalColor);
            } else if (attr == R.styleable.ArcSeekBar_arcProgressColor) {
                progressColor = a.getColor(attr, progressColor);
            } else if (attr == R.styleable.ArcSeekBar_arcStartAngle) {
                startAngle = a.getInt(attr, startAngle);
            } else if (attr == R.styleable.ArcSeekBar_arcSweepAngle) {
                sweepAngle = a.getInt(attr, sweepAngle);
            } else if (attr == R.styleable.ArcSeekBar_arcMax) {
                int max = a.getInt(attr, this.max);
                // A non-positive arcMax is ignored and the default 100 kept.
                if (max > 0) {
                    this.max = max;
                }
            } else if (attr == R.styleable.ArcSeekBar_arcMin) {
                int min = a.getInt(attr, this.min);
                // Only a positive arcMin is accepted, so XML cannot lower the minimum below 0.
                if (min > 0) {
                    this.min = min;
                }
            } else if (attr == R.styleable.ArcSeekBar_arcProgress) {
                this.progress = a.getInt(attr, this.progress);
            } else if (attr == R.styleable.ArcSeekBar_arcDuration) {
                this.duration = a.getInt(attr, this.duration);
            } else if (attr == R.styleable.ArcSeekBar_arcThumbStrokeWidth) {
                thumbStrokeWidth = a.getDimension(attr, thumbStrokeWidth);
            } else if (attr == R.styleable.ArcSeekBar_arcThumbColor) {
                thumbColor = a.getColor(attr, thumbColor);
            } else if (attr == R.styleable.ArcSeekBar_arcThumbRadius) {
                thumbRadius = a.getDimension(attr, thumbRadius);
            } else if (attr == R.styleable.ArcSeekBar_arcThumbRadiusEnlarges) {
                thumbRadiusEnlarge = a.getDimension(attr, thumbRadiusEnlarge);
            } else if (attr == R.styleable.ArcSeekBar_arcShowThumb) {
                showThumb = a.getBoolean(attr, showThumb);
            } else if (attr == R.styleable.ArcSeekBar_arcAllowableOffsets) {
                allowableOffsets = a.getDimension(attr, allowableOffsets);
            } else if (attr == R.styleable.ArcSeekBar_arcEnabledDrag) {
                enabledDrag = a.getBoolean(attr, true);
            } else if (attr == R.styleable.ArcSeekBar_arcEnabledSingle) {
                enabledSingle = a.getBoolean(attr, true);
            } else if (attr == R.styleable.ArcSeekBar_arcCenterImage) {
                centerImage = a.getDrawable(attr);
            } else if (attr == R.styleable.ArcSeekBar_arcCenterImageWidth) {
                centerImageWidth = a.getDimension(attr, 0f);
            } else if (attr == R.styleable.ArcSeekBar_arcCenterImageHeight) {
                centerImageHeight = a.getDimension(attr, 0f);
            } else if (attr == R.styleable.ArcSeekBar_thumbWidth) {
                thumbWidth = a.getDimension(attr, thumbWidth);
            } else if (attr == R.styleable.ArcSeekBar_thumbHeight) {
                thumbHeight = a.getDimension(attr, thumbHeight);
            } else if (attr == R.styleable.ArcSeekBar_backgroundColor) {
                backgroundColor = a.getColor(attr, backgroundColor);
            } else if (attr == R.styleable.ArcSeekBar_showIndicator) {
                showIndicator = a.getBoolean(attr, false);
            } else if (attr == R.styleable.ArcSeekBar_indicatorColor) {
                indicatorColor = a.getColor(attr, progressColor);
            } else if (attr == R.styleable.ArcSeekBar_indicatorWith) {
                indicatorWidth = a.getDimension(attr, ViewUtils.dpToPxSystem(3.0F));
            } else if (attr == R.styleable.ArcSeekBar_indicatorHeight) {
                indicatorHeight = a.getDimension(attr, ViewUtils.dpToPxSystem(9.0F));
            } else if (attr == R.styleable.ArcSeekBar_indicatorStart) {
                indicatorStart = a.getDimension(attr, ViewUtils.dpToPxSystem(9.0F));
            } else if (attr == R.styleable.ArcSeekBar_edgeWidth) {
                edgeWidth = a.getDimension(attr, ViewUtils.dpToPxSystem(20.0F));
            }
        }
        a.recycle();
        // Orders the range so max is at least min, then clamps progress into it; for example min
        // 20, max 220 and progress 300 give progress 220 and progressPercent 100.
        max = Math.max(max, min);
        min = Math.min(min, max);
        progress = Math.max(progress,min);
        progress = Math.min(progress, max);
        progressPercent = (int)(100F * (progress - min) / (max - min));
        paint = new Paint();
        // Taps are handled apart from drags: a tap on the ring sets progress straight from its
        // angle, needs no thumb hit and has no jump limit, then calls onSingleTap.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (isPointOnArc(e.getX(), e.getY())) {
                    updateProgressFromTouch(e.getX(), e.getY(), true);

                    // 单击点击事件
                    if (changeListener != null) {
                        changeListener.onSingleTap();
                    }
                    return true;
                }
                // Taps off the ring fall through to the default, which returns false.
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * Straight-line distance between two points in view pixels.
     */
    private float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
    }

    /**
     * Hit-tests against the thumb centre stored by the last drawThumb, widened by
     * allowableOffsets; with thumbRadius 16 and offsets 20, touches up to 36 px away count. A miss
     * leaves thumbPressed false so later moves are ignored, yet onStartTrackingTouch still fires.
     */
    private void updateThumbPressed(float x, float y) {
        float touchDistance = distance(thumbX, thumbY, x, y);
        thumbPressed = touchDistance <= (thumbRadius + allowableOffsets);
        if (changeListener != null) {
            changeListener.onStartTrackingTouch();
        }
        // Redraws so a pressed thumb appears enlarged.
        invalidate();
    }

    /**
     * Draws, in order, an outer track at 0.94 of radius in a fixed grey, the inner track at 0.85
     * and the progress arc over it, then a gradient overlay in its own layer. The paint is shared
     * with drawThumb, which leaves fill style and thumb colour on it, so it is reset first.
     */
    private void drawArcs(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // 绘制完整背景弧线
        float radiusEdge = radius * 1.88f / 2;
        RectF rectEdge = new RectF(centerX - radiusEdge, centerY - radiusEdge, centerX + radiusEdge, centerY + radiusEdge);
        paint.setColor(Color.parseColor("#E4E4E6"));
        canvas.drawArc(rectEdge, startAngle, sweepAngle, false, paint);

        // 绘制完整背景弧线
        float radiusInner = radius * 0.85f;
        RectF rectInner = new RectF(centerX - radiusInner, centerY - radiusInner, centerX + radiusInner, centerY + radiusInner);
        paint.setColor(normalColor);
        canvas.drawArc(rectInner, startAngle, sweepAngle, false, paint);

        // 绘制进度弧线
        paint.setColor(progressColor);
        float ratio = getRatio();
        // At ratio 0 no progress arc is drawn; ratio 0.25 with a 360-degree sweep spans 90 degrees
        // from startAngle.
        if (ratio != 0) {
            canvas.drawArc(rectInner, startAngle, sweepAngle * ratio, false, paint);
        }

        // 裁剪画布
        int saved = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        // 绘制颜色与刻度
        drawSweepArc(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(Color.TRANSPARENT);
        // Thirteen holes at sweepAngle / 12 steps mark twelve equal divisions including both ends;
        // with the default 360-degree sweep the first and last coincide at the top.
        for (int i = 0; i < 13; i++) {
            float angle = startAngle + sweepAngle * i / 12f;
            // Each hole has a third of strokeWidth as its radius and is centred on the 0.85 track.
            canvas.drawCircle((float) (centerX + radius * 0.85f * Math.cos(Math.toRadians(angle))), (float) (centerY + radius * 0.85f * Math.sin(Math.toRadians(angle))), strokeWidth / 3, paint);
        }
        // 重置画笔模式
        paint.setXfermode(null);
        // 恢复画布
        canvas.restoreToCount(saved);
    }

    /**
     * Strokes the whole inner track at twice strokeWidth with a sweep gradient, so where its
     * colours are opaque it hides the tracks beneath except through the holes drawArcs cuts
     * afterwards.
     */
    private void drawSweepArc(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2);
        float radiusInner = radius * 0.85f;
        float diameterInner = radiusInner * 2;
        RectF inner = new RectF(centerX - radiusInner, centerY - radiusInner, centerX - radiusInner + diameterInner, centerY - radiusInner + diameterInner);
        Matrix m = new Matrix();
        // SweepGradient starts at the 3 o'clock direction; rotating by startAngle - 10 (260
        // degrees for the default 270) puts its first colour 10 degrees before the arc start.
        m.postRotate(startAngle - 10, centerX, centerY);
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, sweepColors, null);
        sweepGradient.setLocalMatrix(m);
        // The shader stays on the shared paint until the next reset; the CLEAR circles drawn after
        // it are unaffected because CLEAR ignores the source colour.
        paint.setShader(sweepGradient);
        canvas.drawArc(inner, startAngle, sweepAngle, false, paint);
    }

    /**
     * Centres the drawable at the configured size; if either configured dimension is zero or less
     * it is stretched over the whole view instead.
     */
    private void drawCenterImage(Canvas canvas) {
        if (centerImage != null) {
            centerImage.setBounds(
                    (int) (centerX - centerImageWidth / 2),
                    (int) (centerY - centerImageHeight / 2),
                    (int) (centerX + centerImageWidth / 2),
                    (int) (centerY + centerImageHeight / 2)
            );
            if (centerImageWidth <= 0 || centerImageHeight <= 0) {
                centerImage.setBounds(0, 0, getWidth(), getHeight());
            }
            centerImage.draw(canvas);
        }
    }

    private DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    /**
     * Maps an angle measured from startAngle linearly onto the range: with min 0, max 100 and a
     * 360-degree sweep, 90 degrees gives round(25.0) = 25. Angles past sweepAngle give values
     * above max, which setProgressInternal clamps.
     */
    private int angleToProgress(float angle) {
        return Math.round((max - min) / (float) sweepAngle * angle) + min;
    }

    private float valueToRatio(float targetValue) {
        return (targetValue - min) / (max - min);
    }

    /**
     * Returns the touch direction in degrees clockwise from startAngle, since screen y grows
     * downward. atan2 gives -180..180, startAngle is subtracted, then 360 is added until the value
     * is non-negative; with startAngle 270, a touch straight right of centre gives 0 - 270 + 360 =
     * 90, a quarter turn after the top.
     */
    private float touchAngle(float x, float y) {
        float deltaX = x - centerX;
        float deltaY = y - centerY;
        double radAngle = Math.atan2(deltaY, deltaX);
        float degreeAngle = (float) (180 * radAngle / Math.PI) - startAngle;
        while (degreeAngle < 0) {
            degreeAngle += 360;
        }
        return degreeAngle;
    }

    // 判断触摸点是否落在圆弧及其允许偏移范围内
    private boolean isPointOnArc(float x, float y) {
            // Radial test first: the touch must lie within half the stroke plus allowableOffsets
            // of the 0.85 track; with radius 122, stroke 24 and offsets 20 that is 103.7 plus or
            // minus 32 px.
            float touchDistance = distance(centerX, centerY, x, y);
            float edgeDistance = Math.abs(touchDistance - radius * 0.85f);
            if (edgeDistance > (strokeWidth / 2 + allowableOffsets)) {
                return false;
            }
            // A full circle accepts every angle; otherwise the relative angle is turned back into
            // an absolute one and compared with the arc's span.
            if (sweepAngle < 360) {
                float touchAngle = (touchAngle(x, y) + startAngle) % 360;
                if (startAngle + sweepAngle <= 360) {
                    if (touchAngle < startAngle || touchAngle > startAngle + sweepAngle) {
                        return false;
                    }
                } else {
                    // When the arc crosses 0 degrees only the gap between its end and start is
                    // rejected; for start 135 and sweep 270 the end wraps to 45, so touches
                    // strictly between 45 and 135 fail.
                    if (touchAngle < startAngle && touchAngle > (startAngle + sweepAngle) % 360) {
                        return false;
                    }
                }
            }
            return true;
        }

        private void applyAnimatedProgress (ValueAnimator animation){
            // Each animation frame goes through setProgress, so listeners see fromUser false.
            setProgress((int) animation.getAnimatedValue());
        }

        // 设置 progress
        private void setProgressInternal ( int progress, boolean fromUser){
            // Clamps first, so drawing and listeners never see an out-of-range value; with range
            // 0..100 an input of 130 becomes 100.
            if (progress < min) {
                progress = min;
            } else if (progress > max) {
                progress = max;
            }

            this.progress = progress;
            // Truncated percent: progress 33 in 0..200 gives 16.5, stored as 16.
            progressPercent = (int) (100F * (this.progress - min) / (max - min));

            invalidate();
            // Turns the attached image at once rather than waiting for the next draw.
            updateRotateView();

            // Only a change from the last reported value notifies, so repeated events at the same
            // angle fire once; the listener receives the clamped progress value and max.
            if (reportedProgress != this.progress) {
                reportedProgress = this.progress;
                if (changeListener != null) {
                    changeListener.onProgressChanged(this, progress, max, fromUser);
                }
            }
        }

        // 更新
        private void updateProgressFromTouch ( float x, float y, boolean isTap){
            // Taps jump straight to the touched angle, while drags are limited so the value cannot
            // leap across the start of the ring. In 0..100: at 95 a drag crossing to 3 snaps to
            // max, at 4 a drag to 97 snaps to min, and from 40 a move to 75 is dropped as more
            // than 30 points away.
            float touchAngle = touchAngle(x, y);
            int newProgress = angleToProgress(touchAngle);
            if (!isTap) {
                int newProgressPercent = (int) (100F * (newProgress - min) / (max - min));
                if (progressPercent < 10F && newProgressPercent > 90F) {
                    newProgress = min;
                } else if (progressPercent > 90F && newProgressPercent < 10F) {
                    newProgress = max;
                } else {
                    if (Math.abs(newProgressPercent - progressPercent) > 30) {
                        return;
                    }
                }
            }
            setProgressInternal(newProgress, true);
        }

        private void updateRotateView () {
            // The full range always maps to 240 degrees whatever sweepAngle is, so ratio 0.5 turns
            // the image 120 degrees.
            if (rotateView == null) {
                return;
            }
            rotateView.setRotation(240F * (progress - min) / (max - min));
        }

        public int getMax () {
            return max;
        }

        public int getMin () {
            return min;
        }

        public int getProgress () {
            return progress;
        }

        public float getRadius () {
            return radius;
        }

        public float getRatio () {
            // Fraction of the range covered, 0 to 1 while progress stays clamped; it sets both the
            // progress arc length and the thumb angle.
            return 1F * (progress - min) / (max - min);
        }

        // 绘制点击的圆形
        public void drawThumb (Canvas canvas){
            // The thumb sits on a 0.9 radius circle, just outside the 0.85 track, at the progress
            // angle; its centre is saved in thumbX and thumbY, so the next ACTION_DOWN is tested
            // against the last drawn position.
            if (showThumb) {
                float progressAngle = startAngle + (sweepAngle) * getRatio();
                thumbX = (float) (centerX + radius * 0.9f * Math.cos(Math.toRadians(progressAngle)));
                thumbY = (float) (centerY + radius * 0.9f * Math.sin(Math.toRadians(progressAngle)));
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(thumbStrokeWidth);
                paint.setColor(thumbColor);
                if (thumbPressed) {
                    canvas.drawCircle(thumbX, thumbY, thumbRadius + thumbRadiusEnlarge, paint);
                } else {
                    canvas.drawCircle(thumbX, thumbY, thumbRadius, paint);
                }
            }
        }

        public boolean isEnabledDrag () {
            return enabledDrag;
        }

        @Override
        public void onDraw (Canvas canvas){
            super.onDraw(canvas);
            // Later draws sit on top, the thumb over the tracks and the centre image over both;
            // all three read centerX and centerY set in onMeasure.
            drawArcs(canvas);
            drawThumb(canvas);
            drawCenterImage(canvas);
            // Re-applies the image rotation on every frame as well as on each progress change.
            updateRotateView();

        }

        @Override
        public void onMeasure ( int widthMeasureSpec, int heightMeasureSpec){
            // Forces a square: a missing dimension borrows the other, then the smaller one wins;
            // 300 x 400 gives 300, while 500 x 0 gives 500.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            if (width <= 0) {
                width = height;
            }

            if (height <= 0) {
                height = width;
            }

            int size;
            if (width > 0 && height > 0 && width < height) {
                size = width;
            } else {
                size = height;
            }
            // Centre of the padded area: (left + size - right) / 2 equals left + (size - left -
            // right) / 2, e.g. 160 for size 300, left 20 and right 0.
            centerX = (getPaddingLeft() + size - getPaddingRight()) / 2f;
            centerY = (getPaddingTop() + size - getPaddingBottom()) / 2f;
            float padding = Math.max(getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
            float maxStrokeWidth = Math.max(strokeWidth, thumbStrokeWidth);
            // Leaves room for the thicker stroke and the thumb; size 300, no padding, stroke 24
            // and thumbRadius 16 give (300 - 24) / 2 - 16 = 122.
            radius = (size - padding - maxStrokeWidth) / 2 - thumbRadius;
            setMeasuredDimension(size, size);
        }

        /**
         * Drag tracking and tap detection run independently, so with both enabled a tap on the
         * ring passes through both paths; the event is consumed while either mode is on so the
         * rest of the gesture keeps arriving.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent (MotionEvent event){
            super.onTouchEvent(event);

            if (enabledDrag) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        getParent().requestDisallowInterceptTouchEvent(true);  // 请求ScrollView等布局控件不拦截当前事件
                        // Decides whether the moves that follow may drag.
                        updateThumbPressed(event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves in a gesture that began off the thumb never change progress.
                        if (thumbPressed) {
                            updateProgressFromTouch(event.getX(), event.getY(), false);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        getParent().requestDisallowInterceptTouchEvent(false);  // 取消请求
                        if (changeListener != null) {
                            // Reports whether this gesture began on the thumb, then the press is
                            // cleared and the thumb redrawn at normal size.
                            changeListener.onStopTrackingTouch(this, thumbPressed);
                        }
                        thumbPressed = false;
                        invalidate();
                        break;
                }
            }
            // Taps are still detected when dragging is disabled, and they set progress from the
            // tap angle.
            if (enabledSingle) {
                // 响应单击
                gestureDetector.onTouchEvent(event);
            }

            // super.onTouchEvent runs a second time only when both modes are off.
            return enabledSingle || enabledDrag || super.onTouchEvent(event);
        }

        // 按照百分比不同，以默认持续时间属性动画移动进度
        public void animateTo ( int progress){
            // Animates from 0 rather than the current progress, over the duration from
            // arcDuration, 500 ms by default.
            animateToWithDuration(progress, duration);
        }

        // 按照百分比不同，以指定持续时间动画移动进度
        public void animateToWithDuration ( int progress, int millis){
            // The start value is fixed at 0, which setProgress raises to min when min is positive.
            animateRange(0, progress, millis);
        }

    // 动画移动进度
        public void animateRange ( int from, int to, int duration){
            animateRangeWithListener(from, to, duration, null);
        }

    // 动画移动进度并设置监听器
    public void animateRangeWithListener(int from, int to, int duration, Animator.AnimatorListener listener) {
        // Sets the start value directly, with no clamping, redraw or callback; the animator's
        // updates then apply values through setProgress.
        this.progress = from;

        // A new animator is created for each call and none is cancelled here, so overlapping calls
        // each keep driving setProgress until they end.
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> applyAnimatedProgress(animation));
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    // 按照百分比不同，持续时间相同移动进度
        public void animateFromCurrent ( int to){
            // Continues from the present progress with the default duration.
            animateRange(progress, to, duration);
        }

        /**
         * Widens both the thumb hit radius and the band around the track that accepts taps.
         */
        public void setAllowableOffsets ( float allowableOffsets){
            this.allowableOffsets = allowableOffsets;
        }

        public void setEnabledDrag ( boolean enabledDrag){
            this.enabledDrag = enabledDrag;
        }

        /**
         * Keeps max from dropping below min and pulls progress down to it without notifying the
         * listener or turning the image; with min 0 and progress 80, setMax(50) leaves progress 50
         * and progressPercent 100.
         */
        public void setMax ( int max){
            this.max = Math.max(max, min);
            this.progress = Math.min(progress, this.max);
            this.progressPercent = (int) (100F * (progress - min) / (this.max - min));
            invalidate();
        }

        /**
         * Mirror of setMax: min cannot pass max, progress is raised to it, and no callback fires.
         */
        public void setMin ( int min){
            this.min = Math.min(min, max);
            this.progress = Math.max(progress, this.min);
            this.progressPercent = (int) (100F * (progress - this.min) / (max - this.min));
            invalidate();
        }

        public void setNormalColor ( int color){
            this.normalColor = color;
            invalidate();
        }

        public void setOnChangeListener(OnSeekChangeListener listener) {
            this.changeListener = listener;
        }

        public void setProgress ( int progress){
            // While reportedProgress is 0 the incoming value is recorded as already reported, so
            // setting 40 from that state redraws without a callback; a value that clamping
            // changes, such as 150 with max 100, still notifies with 100.
            if (reportedProgress == 0) {
                this.reportedProgress = progress;
            }
            setProgressInternal(progress, false);
        }

        public void setProgressColor ( int color){
            this.progressColor = color;
            invalidate();
        }

        public void setProgressColorResource ( int colorResId){
            setProgressColor(getResources().getColor(colorResId));
        }

        public void setRotateView(ImageView rotateView) {
            // Applies the current rotation at once so the image matches before the next draw.
            this.rotateView = rotateView;
            updateRotateView();
        }

        public void setSweepColors ( int[] colors){
            // SweepGradient needs at least two colours; with no positions passed they are spread
            // evenly around the full circle.
            sweepColors = colors;
            invalidate();
        }

        public interface OnSeekChangeListener {
            /**
             * Receives the view, the clamped progress value and max, and whether the change came
             * from a touch.
             */
            void onProgressChanged(MusicToolSeekBar progress, float percent, float scale, boolean fromUser);

            /**
             * Fires on every ACTION_DOWN while dragging is enabled, whether or not the thumb was
             * hit.
             */
            void onStartTrackingTouch();

            /**
             * Fires on ACTION_UP or ACTION_CANCEL; pressed tells whether the gesture began on the
             * thumb.
             */
            void onStopTrackingTouch(MusicToolSeekBar progress, boolean pressed);

            /**
             * Called after a tap on the ring has already updated progress.
             */
            void onSingleTap(); // 单击
        }
    }
