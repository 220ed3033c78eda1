// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind), written from the app's callers.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the current item sits in the middle between two divider
 * lines; dragging moves the items and, on release, the item nearest the middle is selected.
 */
public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private List<String> items = new ArrayList<>();
    private int current;
    private boolean cyclic;
    private int visibleCount = 5;
    private float lineSpacingMultiplier = 2f;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dragOffset;
    private float lastY;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Takes plain strings only, whereas the library's wheel takes a WheelAdapter through
     * setAdapter.
     */
    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<>() : items;
        current = Math.max(0, Math.min(current, this.items.size() - 1));
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int index) {
        if (items.isEmpty()) return;
        current = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * Uses the size as pixels, whereas the library's setTextSize multiplies its argument by the
     * screen density itself.
     */
    public void setTextSize(float px) {
        paint.setTextSize(px);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String s : items) widest = Math.max(widest, paint.measureText(s));
        int width = resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight() * visibleCount), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        if (items.isEmpty()) return;
        int half = visibleCount / 2 + 1;
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        for (int k = -half; k <= half; k++) {
            int index = current + k;
            if (cyclic) index = ((index % items.size()) + items.size()) % items.size();
            else if (index < 0 || index >= items.size()) continue;
            float y = centerY + k * h + dragOffset;
            paint.setColor(Math.abs(y - centerY) < h / 2 ? textColorCenter : textColorOut);
            canvas.drawText(items.get(index), getWidth() / 2f, y - textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                while (dragOffset > h / 2 && step(-1)) dragOffset -= h;
                while (dragOffset < -h / 2 && step(1)) dragOffset += h;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The offset is simply dropped, so the wheel snaps with no animation and a fast
                // swipe never flings; the library scrolls smoothly to the nearest item and flings.
                dragOffset = 0;
                invalidate();
                // Reports at once on release, whereas the library reports after its scroll has
                // settled, on a short delay.
                if (listener != null) listener.onItemSelected(current);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean step(int delta) {
        int next = current + delta;
        if (cyclic) next = ((next % items.size()) + items.size()) % items.size();
        else if (next < 0 || next >= items.size()) return false;
        current = next;
        return true;
    }
}
