/*
 * Binds an inflated chord dictionary item so callers get its chord label and chord drawing view as
 * fields. The inflate overloads create the layout and pass its root to bind. bind looks up
 * chord_tv, then chord_view, and throws with the missing id's resource name if either is absent.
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

import com.elterio.enyamusic.common.view.ChordDectorView;
import com.elterio.enyamusic.tools.R;

/**
 * Binds R.layout.chord_dictionary_chord_item, with a LinearLayout root holding a TextView and a
 * ChordDectorView.
 */
public final class ChordDictionaryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView chordTv;

    @NonNull
    public final ChordDectorView chordView;

    /**
     * Only bind calls this, after both children have been checked against null.
     */
    private ChordDictionaryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chordTv,
            @NonNull ChordDectorView chordView) {
        this.rootView = rootView;
        this.chordTv = chordTv;
        this.chordView = chordView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChordDictionaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChordDictionaryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the item root itself; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.chord_dictionary_chord_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChordDictionaryItemBinding bind(@NonNull View rootView) {
        // Breaking out of missingId leaves id holding the view that was not found.
        int id;
        missingId: {
            // chord_tv is checked first, so if both views are missing the exception names
            // chord_tv.
            id = R.id.chord_tv;
            TextView chordTv = rootView.findViewById(id);
            if (chordTv == null) {
                break missingId;
            }

            id = R.id.chord_view;
            // The view under chord_view must be a ChordDectorView, or the assignment throws
            // ClassCastException.
            ChordDectorView chordView = rootView.findViewById(id);
            if (chordView == null) {
                break missingId;
            }

            // The root cast happens only after both lookups succeed, so a missing child is
            // reported before a wrong root type would raise ClassCastException.
            return new ChordDictionaryItemBinding((LinearLayout) rootView, chordTv, chordView);
        }
        // getResourceName yields a package:type/entry string, for example one ending in
        // id/chord_view when only the second lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
