/*
 * Computes per-item spacing for grid-like layouts from a span count and a spacing. On the cross
 * axis, the spacing is split between neighbouring spans so that each gap totals one spacing and
 * the outer edges get none. On the main axis, every item outside the first row or column gets a
 * full gap before it, or after it when the layout is reversed.
 */
package app.ui.decoration;

import android.graphics.Rect;

import androidx.annotation.IntRange;
import androidx.annotation.Px;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Algorithm for computing uniform grid {@link RecyclerView.ItemDecoration} offsets.
 */
public class GridOffsetCalculator {

    private final int spanCount;
    private final int spacing;

    public GridOffsetCalculator(int spanCount, @Px int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    public void applyOffsets(Rect outRect,
                             int position,
                             int spanIndex,
                             int itemCount,
                             @IntRange(from = 0, to = 1) int orientation,
                             boolean reverseLayout,
                             boolean includeEdge) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // With spanCount 3 and spacing 30: span 0 gets left 0 and right 20, span 1 gets 10 and
            // 10, and span 2 gets 20 and 0, so each inner gap adds up to 30. spanCount must be
            // above zero or the division throws.
            outRect.left = spanIndex * spacing / spanCount;
            outRect.right = spacing - (spanIndex + 1) * spacing / spanCount;
            if (reverseLayout) {
                // Only positions at or beyond spanCount get a gap, so the first row has none; a
                // reversed layout stacks rows upward, so the gap goes at the bottom instead of the
                // top.
                if (position >= spanCount) {
                    outRect.bottom = spacing;
                }
            } else {
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Horizontal layouts mirror the vertical case: spans split the top and bottom, and the
            // full gap goes on the left, or on the right when reversed. An orientation that is
            // neither value leaves the rect unchanged.
            outRect.top = spanIndex * spacing / spanCount;
            outRect.bottom = spacing - (spanIndex + 1) * spacing / spanCount;
            if (reverseLayout) {
                if (position >= spanCount) {
                    outRect.right = spacing;
                }
            } else {
                if (position >= spanCount) {
                    outRect.left = spacing;
                }
            }
        }
    }
}
