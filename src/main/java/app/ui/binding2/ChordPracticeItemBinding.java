/*
 * Typed access to a chord practice list item. inflate creates the item layout, and bind checks
 * that its grid and name text views exist before wrapping them with the root. A missing view
 * raises a NullPointerException naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class ChordPracticeItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the androidx.gridlayout GridLayout, so the layout must use that same class, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GridLayout chordGridLayout;

    @NonNull
    public final TextView itemNameTv;

    private ChordPracticeItemBinding(@NonNull LinearLayout rootView,
                                     @NonNull GridLayout chordGridLayout, @NonNull TextView itemNameTv) {
        this.rootView = rootView;
        this.chordGridLayout = chordGridLayout;
        this.itemNameTv = itemNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChordPracticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChordPracticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated unattached so the root itself is returned. When attachToParent is true, parent
        // must be non-null for the addView below.
        View root = inflater.inflate(R.layout.chord_practice_list_item_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChordPracticeItemBinding bind(@NonNull View rootView) {
        // Records the ID under lookup so the error path after the block can name it.
        int id;
        missingId:
        {
            id = R.id.chordGridLayout;
            GridLayout chordGridLayout = rootView.findViewById(id);
            if (chordGridLayout == null) {
                break missingId;
            }

            id = R.id.itemNameTv;
            TextView itemNameTv = rootView.findViewById(id);
            if (itemNameTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ChordPracticeItemBinding((LinearLayout) rootView, chordGridLayout, itemNameTv);
        }
        // Reached only through break, when chordGridLayout or itemNameTv was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
