/*
 * Gives the first item of a RecyclerView extra space above it and the last item extra space below
 * it. The same spacing value is used for both ends, and items in between get no offset from this
 * decoration.
 */
package app.loop.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Desc 列表首项顶部与末项底部间距
 */
public class DrumItemOffsetDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offset in pixels, applied as the top inset of the first item and the bottom inset of the
     * last item.
     */
    private int spacing;

    public DrumItemOffsetDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * @param outRect 所有间距边界
     * @param view    item view
     * @param parent  表示RecyclerView对象
     * @param state   RecyclerView状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view,
            RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // This is the index of the last item. With a single item it is 0, so that item matches
        // both checks and gets spacing above and below.
        int count = parent.getAdapter().getItemCount() - 1;
        if (position == 0) outRect.top = spacing;//第一项，设置顶部间距
        if (position == count) outRect.bottom = spacing;

    }
}
