/*
 * Shared base for RecyclerView spacing decorations. It keeps a span count and a pixel spacing,
 * hands the offset math to a GridOffsetCalculator built from the same two values, and can pad the
 * RecyclerView itself. Subclasses work out the position, span index and orientation in
 * getItemOffsets, then call attachClickListener and calculateOffsets. The optional item click
 * listener is installed on views only during offset passes, so it must be set before layout to
 * reach those views.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for uniform spacing {@link RecyclerView.ItemDecoration}.
 */
public abstract class BaseSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final GridOffsetCalculator offsetCalculator;
    /**
     * Null by default; while it is null, attachClickListener leaves item views untouched.
     */
    private OnItemClickListener clickListener;

    public BaseSpacingDecoration(int spanCount, @Px int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        // The calculator gets the same span count and spacing as the getters return; both are
        // final, so they cannot drift apart.
        this.offsetCalculator = new GridOffsetCalculator(spanCount, spacing);
    }

    /**
     * Static accessor that the anonymous click listener uses to read the current field value.
     */
    public static OnItemClickListener getClickListener(BaseSpacingDecoration baseSpacingDecoration) {
        return baseSpacingDecoration.clickListener;
    }

    @Override
    public void getItemOffsets(Rect target,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        // Defers to RecyclerView's default, which leaves a zero rect; subclasses override this to
        // add the spacing.
        super.getItemOffsets(target, view, parent, state);
    }

    public void applyUniformPadding(RecyclerView recyclerView, @Px int distance) {
        // Uses one distance on all four sides, so 16 px gives 16 px padding everywhere.
        applyPadding(recyclerView, distance, distance, distance, distance);
    }

    public void applyPadding(RecyclerView recyclerView, @Px int top, @Px int bottom, @Px int left, @Px int right) {
        // Turning off clip-to-padding lets items scroll into the padded area instead of being cut
        // at its edge. The outside-overlay style draws scrollbars in the padding rather than over
        // the items.
        recyclerView.setClipToPadding(false);
        recyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Parameters arrive as top, bottom, left, right, but setPadding takes left, top, right,
        // bottom, hence the reordering.
        recyclerView.setPadding(left, top, right, bottom);
    }

    public void calculateOffsets(Rect outRect,
                                 int position,
                                 int spanIndex,
                                 int itemCount,
                                 int orientation,
                                 boolean reverseLayout,
                                 boolean includeEdge) {
        // Writes the offsets into the caller's rect in place.
        offsetCalculator.applyOffsets(
                outRect,
                position,
                spanIndex,
                itemCount,
                orientation,
                reverseLayout,
                includeEdge);
    }

    public GridOffsetCalculator getOffsetCalculator() {
        return offsetCalculator;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void attachClickListener(Context context, View view, int position, int spanIndex,
                                    RecyclerView.State state) {
        if (clickListener != null) {
            // A new listener is set on every offset pass; it replaces any click listener the
            // adapter put on the same view.
            view.setOnClickListener(createClickListener(context, view, position, spanIndex, state));
        }
    }

    public void setOnClickLayoutMarginItemListener(OnItemClickListener l) {
        this.clickListener = l;
    }

    @NonNull
    private View.OnClickListener createClickListener(Context cxt, final View view, final int position,
                                                     final int spanIndex, final RecyclerView.State state) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener replaced or cleared after layout
                // takes effect. The position and span index passed on are those captured when the
                // offsets were computed.
                if (BaseSpacingDecoration.getClickListener(BaseSpacingDecoration.this) != null) {
                    BaseSpacingDecoration.getClickListener(BaseSpacingDecoration.this).onItemClick(cxt, view,
                            position, spanIndex, state);
                }
            }
        };
    }

}
