/*
 * Binds a FrameLayout layout holding a ChordDectorView and a title text view. The two inflate
 * overloads differ only in whether a parent is supplied, and both end in bind. bind checks
 * chordDectorView first and titleNameTv second, and throws a NullPointerException naming whichever
 * is missing first.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.ChordDectorView;
import com.elterio.enyamusic.tools.R;

public final class ChordPracticeDetailViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ChordDectorView chordDectorView;
    @NonNull
    public final TextView titleNameTv;

    private ChordPracticeDetailViewBinding(@NonNull FrameLayout rootView,
            @NonNull ChordDectorView chordDectorView, @NonNull TextView titleNameTv) {
        this.rootView = rootView;
        this.chordDectorView = chordDectorView;
        this.titleNameTv = titleNameTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChordPracticeDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChordPracticeDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since parent.addView runs
        // unguarded otherwise.
        View root = inflater.inflate(R.layout.chord_practice_detail_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChordPracticeDetailViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.chordDectorView;
            ChordDectorView chordDectorView = rootView.findViewById(id);
            if (chordDectorView != null) {
                id = R.id.titleNameTv;
                TextView titleNameTv = rootView.findViewById(id);
                if (titleNameTv != null) {
                    // This cast requires the layout root to be a FrameLayout.
                    return new ChordPracticeDetailViewBinding((FrameLayout) rootView, chordDectorView, titleNameTv);
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry resource name, so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
