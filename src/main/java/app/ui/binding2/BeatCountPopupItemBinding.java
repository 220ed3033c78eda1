/*
 * Binds the views of the beat-count popup row layout to typed fields, so callers avoid repeated
 * findViewById calls. Callers can inflate the layout through either inflate method, and both of
 * those end in bind. Callers can also pass an already inflated row straight to bind. bind resolves
 * the text view and the line view by id and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class BeatCountPopupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvBeatCount;
    @NonNull
    public final View viewLine;

    private BeatCountPopupItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBeatCount,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvBeatCount = tvBeatCount;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeatCountPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeatCountPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_popup_beatcount_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BeatCountPopupItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_beat_count;
            TextView tvBeatCount = rootView.findViewById(id);
            if (tvBeatCount != null) {
                id = R.id.view_line;
                View viewLine = rootView.findViewById(id);
                if (viewLine != null) {
                    return new BeatCountPopupItemBinding((LinearLayout) rootView, tvBeatCount, viewLine);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
