/*
 * Gives typed access to the views of the item_paid_music_list layout. inflate builds the view tree
 * and passes it to bind. bind looks up the song item view and the paid-amount text by id and keeps
 * them together with the root. The root view must be a FrameLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.NewMusicSongItemView;

public final class PaidMusicItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NewMusicSongItemView musicSongItemView;

    @NonNull
    public final TextView tvPaidAmount;

    private PaidMusicItemBinding(@NonNull FrameLayout rootView, @NonNull NewMusicSongItemView musicSongItemView, @NonNull TextView tvPaidAmount) {
        this.rootView = rootView;
        this.musicSongItemView = musicSongItemView;
        this.tvPaidAmount = tvPaidAmount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaidMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not applied, since there is nothing
        // to resolve them against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaidMusicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand, so it still gets
        // LayoutParams from the parent. Passing attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_paid_music_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaidMusicItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before testing the result, so a break reports the resource
        // name of the first view that is missing.
        missingId: {
            id = R.id.musicSongItemView;
            NewMusicSongItemView musicSongItemView = rootView.findViewById(id);
            if (musicSongItemView == null) {
                break missingId;
            }

            id = R.id.tv_paid_amount;
            TextView tvPaidAmount = rootView.findViewById(id);
            if (tvPaidAmount == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, even when both
            // child views were found.
            return new PaidMusicItemBinding((FrameLayout) rootView, musicSongItemView, tvPaidAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
