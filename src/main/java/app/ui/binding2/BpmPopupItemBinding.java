/*
 * Wraps a BPM popup row so callers get its name text view, range text view and line view as
 * fields. inflate loads the row layout and hands the result to bind. bind looks up each child by
 * id in a fixed order and stops at the first one that is missing. llBpm is not a child: it is the
 * same LinearLayout as the root, so getRoot() and llBpm refer to one view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class BpmPopupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llBpm;
    @NonNull
    public final TextView tvBpmName;
    @NonNull
    public final TextView tvBpmRange;
    @NonNull
    public final View viewLine;

    private BpmPopupItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBpm,
            @NonNull TextView tvBpmName, @NonNull TextView tvBpmRange, @NonNull View viewLine) {
        this.rootView = rootView;
        this.llBpm = llBpm;
        this.tvBpmName = tvBpmName;
        this.tvBpmRange = tvBpmRange;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BpmPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BpmPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_popup_bpm_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BpmPopupItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root doubles as llBpm. This cast throws ClassCastException before any lookup if
            // the inflated root is not a LinearLayout.
            LinearLayout llBpm = (LinearLayout) rootView;
            id = R.id.tv_bpm_name;
            TextView tvBpmName = rootView.findViewById(id);
            if (tvBpmName != null) {
                id = R.id.tv_bpm_range;
                TextView tvBpmRange = rootView.findViewById(id);
                if (tvBpmRange != null) {
                    id = R.id.view_line;
                    View viewLine = rootView.findViewById(id);
                    if (viewLine != null) {
                        return new BpmPopupItemBinding((LinearLayout) rootView, llBpm, tvBpmName, tvBpmRange, viewLine);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds the id of that first
        // missing view. For example, if tv_bpm_range is absent, the message names tv_bpm_range and
        // view_line is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
