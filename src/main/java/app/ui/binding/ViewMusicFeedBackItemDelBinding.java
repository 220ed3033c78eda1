/*
 * View binding for the view_music_feed_back_item_del layout, a LinearLayout root holding cancel
 * and delete texts. bind looks up both children by id and throws naming the first one absent, so
 * both public fields are non-null on any binding it returns. inflate builds the layout unattached,
 * adds it to a parent only when asked, and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elterio.enyamusic.common.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;

public final class ViewMusicFeedBackItemDelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDelete;

    private ViewMusicFeedBackItemDelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvDelete) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
    }

    @NonNull
    public static ViewMusicFeedBackItemDelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Cancel is looked up first, so when both views are absent the message names tvCancel.
            id = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ViewMusicFeedBackItemDelBinding((LinearLayout) rootView, tvCancel, tvDelete);
        }
        // Converts the stored id to its resource name for the message. For example, an absent
        // delete text ends in id/tvDelete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewMusicFeedBackItemDelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMusicFeedBackItemDelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the layout root comes back. When attachToParent is
        // true, parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.view_music_feed_back_item_del, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
