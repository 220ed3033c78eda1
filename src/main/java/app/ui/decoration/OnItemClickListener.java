/*
 * Callback for a tap on an item view decorated by BaseSpacingDecoration, with the position and
 * span index captured when the offsets were computed.
 */
package app.ui.decoration;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {
    void onItemClick(Context context, View view, int position, int spanIndex, RecyclerView.State state);

}
