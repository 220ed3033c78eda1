/*
 * Gives typed access to the views of the layout_popup_bpm_item layout: a blank view, the
 * ll_bpm_range LinearLayout and the tv_bpm_name and tv_bpm_range TextViews. inflate builds the
 * tree from that layout and hands its root to bind, which resolves each child by id in order and
 * throws on the first missing one. The root LinearLayout is exposed both through getRoot and as
 * llBpm, so these are one object.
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

public final class BpmItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View blankView;

    /**
     * Not looked up by id: bind assigns the root itself, so changes made through llBpm and through
     * getRoot touch the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llBpm;

    @NonNull
    public final LinearLayout llBpmRange;

    @NonNull
    public final TextView tvBpmName;

    @NonNull
    public final TextView tvBpmRange;

    private BpmItemBinding(@NonNull LinearLayout rootView, @NonNull View blankView,
            @NonNull LinearLayout llBpm, @NonNull LinearLayout llBpmRange,
            @NonNull TextView tvBpmName, @NonNull TextView tvBpmRange) {
        this.rootView = rootView;
        this.blankView = blankView;
        this.llBpm = llBpm;
        this.llBpmRange = llBpmRange;
        this.tvBpmName = tvBpmName;
        this.tvBpmRange = tvBpmRange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BpmItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BpmItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach fixed at false, the inflater returns the item root, which bind needs for its
        // cast. Attaching, when requested, is done separately below.
        View root = inflater.inflate(R.layout.layout_popup_bpm_item, parent, false);
        // When true, parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BpmItemBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.blank_view;
            View blankView = rootView.findViewById(id);
            if (blankView == null) {
                break missingId;
            }

            // The root view itself is the ll_bpm layout.
            LinearLayout llBpm = (LinearLayout) rootView;

            id = R.id.ll_bpm_range;
            LinearLayout llBpmRange = rootView.findViewById(id);
            if (llBpmRange == null) {
                break missingId;
            }

            id = R.id.tv_bpm_name;
            TextView tvBpmName = rootView.findViewById(id);
            if (tvBpmName == null) {
                break missingId;
            }

            id = R.id.tv_bpm_range;
            TextView tvBpmRange = rootView.findViewById(id);
            if (tvBpmRange == null) {
                break missingId;
            }

            return new BpmItemBinding((LinearLayout) rootView, blankView, llBpm, llBpmRange,
                    tvBpmName, tvBpmRange);
        }
        // getResourceName gives the package:id/entry form, so a missing tv_bpm_name yields a
        // message ending in id/tv_bpm_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
