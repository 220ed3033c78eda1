/*
 * Holds typed references to the views of the chord_dictionary_suffix_item layout: a FrameLayout
 * root and the TextView key_tv inside it. Both inflate methods build the tree and pass it to bind,
 * which either returns a complete instance or throws. keyFl is the root cast to FrameLayout, so it
 * is the same object that getRoot returns.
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

public final class ChordDictionarySuffixItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout keyFl;

    @NonNull
    public final TextView keyTv;

    private ChordDictionarySuffixItemBinding(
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
    public static ChordDictionarySuffixItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout parameters from, so the
        // root's layout_ attributes are not applied until a parent adds it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChordDictionarySuffixItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.chord_dictionary_suffix_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChordDictionarySuffixItemBinding bind(@NonNull View rootView) {
        FrameLayout keyFl = (FrameLayout) rootView;

        int id;
        // id always holds the ID looked up last, so a break out of this block sends exactly the
        // missing view's ID to the error message below.
        missingId:
        {
            id = R.id.key_tv;
            TextView keyTv = rootView.findViewById(id);
            if (keyTv == null) {
                break missingId;
            }

            return new ChordDictionarySuffixItemBinding((FrameLayout) rootView, keyFl, keyTv);
        }
        // getResourceName gives the full package:type/entry name, so the message names the missing
        // view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
