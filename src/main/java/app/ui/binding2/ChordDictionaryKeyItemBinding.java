/*
 * Inflates or wraps the chord_dictionary_key_item layout and keeps typed references to its views,
 * so callers read keyTv, keyFl or getRoot instead of searching the tree again. Either inflate
 * method creates the views and hands them to bind, which does the lookups and builds the instance.
 * The root itself is stored as keyFl, so keyFl and getRoot return the same FrameLayout.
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

import com.elterio.enyamusic.tools.R;

public final class ChordDictionaryKeyItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout keyFl;

    @NonNull
    public final TextView keyTv;

    private ChordDictionaryKeyItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout keyFl,
            @NonNull TextView keyTv
    ) {
        this.rootView = rootView;
        this.keyFl = keyFl;
        this.keyTv = keyTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChordDictionaryKeyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChordDictionaryKeyItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the root gets layout parameters built from it; attaching
        // stays false here and is done by addView below, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.chord_dictionary_key_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChordDictionaryKeyItemBinding bind(@NonNull View rootView) {
        // The root is cast with no check, so a layout whose root is not a FrameLayout fails here
        // with ClassCastException before key_tv is searched.
        FrameLayout keyFl = (FrameLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.key_tv;
            TextView keyTv = rootView.findViewById(id);
            if (keyTv == null) {
                break missingId;
            }

            return new ChordDictionaryKeyItemBinding((FrameLayout) rootView, keyFl, keyTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
