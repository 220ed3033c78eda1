/*
 * Spacing decoration that reads the RecyclerView's layout manager to find each item's orientation,
 * reverse flag and span index, then passes them to the base class's click hookup and offset
 * calculator. It also handles grid and staggered-grid managers. With the one-argument constructor
 * the span count is 1, so every item after the first gets a full leading gap and no cross-axis
 * offset.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Px;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Linear {@link RecyclerView.ItemDecoration}
 */
public class LinearSpacingDecoration extends BaseSpacingDecoration {
    public LinearSpacingDecoration(@Px int spacing) {
        super(1, spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Edge spacing is always off for this decoration.
        boolean includeEdge = false;

        int position = parent.getChildAdapterPosition(view);
        int spanIndex;
        // LinearLayout.VERTICAL has the same value as LinearLayoutManager.VERTICAL, so the
        // calculator's vertical check matches. These defaults apply when the manager is none of
        // the three handled types.
        int orientation = LinearLayout.VERTICAL;
        boolean reverseLayout = false;

        final int indexCount = getSpanCount();
        // Fallback span index: with a span count of 2, position 5 gives span 1. The known manager
        // types below replace it.
        spanIndex = position % indexCount;
        // Staggered grid is checked first, and GridLayoutManager before LinearLayoutManager
        // because it is a subclass of it; reversing those two checks would send grids down the
        // linear path with span 0.
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getOrientation();
            reverseLayout = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getReverseLayout();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            orientation = ((GridLayoutManager) parent.getLayoutManager()).getOrientation();
            reverseLayout = ((GridLayoutManager) parent.getLayoutManager()).getReverseLayout();
            spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            reverseLayout = ((LinearLayoutManager) parent.getLayoutManager()).getReverseLayout();
            position = parent.getChildAdapterPosition(view);
            spanIndex = 0;
        }

        // Runs on every offset pass, so each layout reinstalls the click listener with the item's
        // latest position.
        attachClickListener(parent.getContext(), view, position, spanIndex, state);
        calculateOffsets(
                outRect,
                position,
                spanIndex,
                state.getItemCount(),
                orientation,
                reverseLayout,
                includeEdge);

    }

    @Override
    public void applyUniformPadding(RecyclerView recyclerView, @Px int distance) {
        super.applyUniformPadding(recyclerView, distance);
    }

    @Override
    public void applyPadding(RecyclerView recyclerView, @Px int top, @Px int bottom, @Px int left, @Px int right) {
        super.applyPadding(recyclerView, top, bottom, left, right);
    }

    @Override
    public void setOnClickLayoutMarginItemListener(OnItemClickListener l) {
        super.setOnClickLayoutMarginItemListener(l);
    }

    /**
     * Sets the span count directly. The calculator divides the spacing by it, so it should match
     * the grid's column count when used with a grid manager.
     */
    public LinearSpacingDecoration(int spanCount, @Px int spacing) {
        super(spanCount, spacing);
    }

}
