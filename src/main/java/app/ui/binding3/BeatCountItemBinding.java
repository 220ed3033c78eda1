/*
 * Gives typed access to the views of the layout_popup_beatcount_item2 layout: its LinearLayout
 * root, blankView and tvBeatCount. Both inflate overloads build the tree and pass its root to
 * bind. bind resolves each child by id in a fixed order and throws on the first one it cannot
 * find, so a returned binding never holds a null view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class BeatCountItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; because of the cast in bind, the layout root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View blankView;

    @NonNull
    public final TextView tvBeatCount;

    private BeatCountItemBinding(@NonNull LinearLayout rootView, @NonNull View blankView,
            @NonNull TextView tvBeatCount) {
        this.rootView = rootView;
        this.blankView = blankView;
        this.tvBeatCount = tvBeatCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeatCountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeatCountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflater returns the layout root itself rather than the
        // parent. The parent still supplies the layout params for that root.
        View root = inflater.inflate(R.layout.layout_popup_beatcount_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeatCountItemBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that the first missing view can be reported.
        int id;
        // Breaking out of this block skips the return. If both views are missing, only blank_view
        // is reported, because its lookup runs first.
        missingId: {
            id = R.id.blank_view;
            View blankView = rootView.findViewById(id);
            if (blankView == null) {
                break missingId;
            }

            id = R.id.tv_beat_count;
            TextView tvBeatCount = rootView.findViewById(id);
            if (tvBeatCount == null) {
                break missingId;
            }

            return new BeatCountItemBinding((LinearLayout) rootView, blankView, tvBeatCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
