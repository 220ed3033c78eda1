/*
 * Binds a layout whose whole tree is one TextView, so the item text view and the root are the same
 * view and no child lookup can fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

import java.util.Objects;

public final class MusicSelectFilterItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView filterItemTv;

    private MusicSelectFilterItemBinding(@NonNull TextView rootView, @NonNull TextView filterItemTv) {
        this.rootView = rootView;
        this.filterItemTv = filterItemTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicSelectFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicSelectFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_music_select_filter_item_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicSelectFilterItemBinding bind(@NonNull View rootView) {
        // With no findViewById call there is no missing-id path, so a null root is rejected here
        // with a NullPointerException whose message is rootView.
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not a TextView throws ClassCastException here; both fields end up
        // referring to this one object.
        TextView filterItemTv = (TextView) rootView;

        return new MusicSelectFilterItemBinding((TextView) rootView, filterItemTv);
    }
}
