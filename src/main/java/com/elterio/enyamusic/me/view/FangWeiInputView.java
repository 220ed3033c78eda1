/*
 * EditText that draws its own content: each character is centred in its own cell above a divider
 * line, and a blinking vertical cursor sits after the last character. onSizeChanged fixes the cell
 * width and the height. onDraw re-reads the text and each character's width, then draws the cells
 * and the cursor. The first cursor draw starts a Handler loop that toggles cursorPaint and
 * invalidates the view. maxCount caps the length through an InputFilter, the action menus are
 * suppressed, and a collapsed caret is always moved back to the end.
 */
package com.elterio.enyamusic.me.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

import com.elterio.enyamusic.me.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DensityUtils;

/**
 * 逐格绘制字符并带闪烁光标的输入框
 */
public class FangWeiInputView extends AppCompatEditText {

    private Paint textPaint, cursorPaint, dividerPaint;

    private int dividerColor, textColor, textSize;
    private float dividerMargin;

    private CharSequence text;

    private float cellWidth = 0;
    private float charWidths[];
    private float viewHeight;
    private int textLength;
    private int maxCount;

    public FangWeiInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // maxCount defaults to 0. At 0 the LengthFilter accepts no input and drawContent draws no
        // cells.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FangWeiInputView);
        maxCount = ta.getInteger(R.styleable.FangWeiInputView_maxCount, 0);
        dividerColor = ta.getColor(R.styleable.FangWeiInputView_divideLineColor, getResources().getColor(R.color.color_9B9EAD));
        textColor =ta.getColor(R.styleable.FangWeiInputView_textColor,getResources().getColor(R.color.color_363C54));
        // Pixel gap between neighbouring cells, used both in cell sizing and in the x positions.
        dividerMargin = ta.getDimensionPixelSize(R.styleable.FangWeiInputView_divideLineMargin, 0);

        textSize = ta.getDimensionPixelSize(R.styleable.FangWeiInputView_textSize, 30);
        ta.recycle();

        // Must run after the attributes are read, because the filter and the paints use maxCount,
        // dividerColor, textColor and textSize.
        initPaints();
    }

    /**
     * Blink loop on the looper of the constructing thread. Message 0 sets the cursor colour to 0
     * (fully transparent) and schedules message 1 after 200 ms. Message 1 restores textColor and
     * schedules message 0 after 500 ms. The cursor is therefore visible for 500 ms and hidden for
     * 200 ms.
     */
    private final Handler cursorHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    cursorPaint.setColor(0);
                    invalidate();
                    sendEmptyMessageDelayed(1, 200);
                    break;

                case 1:
                    cursorPaint.setColor(textColor);
                    invalidate();
                    sendEmptyMessageDelayed(0, 500);
                    break;
            }
        }
    };
    /**
     * Stops each draw from starting another blink loop. It is reset on detach, so the loop starts
     * again on the next draw.
     */
    private boolean cursorShown;

    private void drawCursor(Canvas canvas) {
        float width = cellWidth;
        float offset = width / 2.0f;
        // The cursor goes at the centre of the cell after the last character. With cellWidth 100,
        // dividerMargin 10 and 2 characters: x = 2 * 110 + 50 = 270. The line runs from 30dp to
        // 10dp above the bottom edge.
        float cursorX = textLength * (width + dividerMargin) + offset;
        canvas.drawLine(cursorX, viewHeight - DensityUtils.dp2px(30.0f), cursorX, viewHeight - DensityUtils.dp2px(10.0f), cursorPaint);

        if (!cursorShown) {
            cursorShown = true;
            cursorHandler.sendEmptyMessageDelayed(0, 500);
        }
    }

    private void drawContent(Canvas canvas) {
        for (int i = 0; i < maxCount; i++) {
            // The divider for cell i spans cellWidth starting at i * (cellWidth + margin). For
            // cell 1 with width 100 and margin 10, it runs from 110 to 210.
            canvas.drawLine(i *(cellWidth + dividerMargin), viewHeight, (i + 1) * cellWidth + i * dividerMargin, viewHeight, dividerPaint);
            if (textLength > i) {
                // Centres the glyph by subtracting half its measured width from the centre of the
                // cell. The baseline sits 10dp above the bottom edge.
                float offset = (cellWidth + dividerMargin) * i + cellWidth / 2.0f - charWidths[i] / 2.0f;
                canvas.drawText(text, i, i + 1, offset, viewHeight - DensityUtils.dp2px(10.0f), textPaint);
            }
        }
    }

    /**
     * Returning false from onCreateActionMode cancels the mode, so no cut, copy or paste menu
     * appears.
     */
    private final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    };

    private void initPaints() {
        setBackgroundColor(Color.TRANSPARENT);

        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});

        setCustomSelectionActionModeCallback(actionModeCallback);

        // The insertion action mode hook exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setCustomInsertionActionModeCallback(actionModeCallback);
        }

        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setStrokeWidth(DensityUtils.dp2px(1.0f));

        cursorPaint = new Paint();
        cursorPaint.setColor(textColor);
        cursorPaint.setAntiAlias(true);
        cursorPaint.setStyle(Paint.Style.FILL);
        cursorPaint.setStrokeWidth(DensityUtils.dp2px(1.0f));

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    /**
     * Runs on every draw so that charWidths matches the current text. getTextWidths fills in one
     * advance width per character.
     */
    private void updateTextWidths() {
        text = getText();
        textLength = text == null ? 0 : text.length();
        charWidths = new float[textLength];
        textPaint.getTextWidths(text, 0, textLength, charWidths);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending blink messages so the handler stops invalidating a view that is no longer
        // attached.
        cursorHandler.removeCallbacksAndMessages(null);
        cursorShown = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The widths must be refreshed first, because drawContent reads charWidths by index.
        updateTextWidths();
        drawContent(canvas);
        drawCursor(canvas);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // Only a collapsed caret is moved to the end. A selection range is left as it is.
        if (selStart == selEnd) {
            setSelection(getText() == null ? 0 : getText().length());
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        // The width is split into six equal cells with five gaps between them. For example, w 660
        // and margin 12 give (660 - 60) / 6 = 100.
        cellWidth = (w - 5 * dividerMargin) / 6.0f;
    }
}
