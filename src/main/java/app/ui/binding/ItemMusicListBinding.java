/*
 * Wraps the item_music_list layout, whose root is the only view it exposes. bind does no child
 * lookups: it null-checks and casts the root, then stores it twice. The inflate overloads create
 * the root and pass it to bind, attaching it to the parent only on request.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.NewMusicSongItemView;

import java.util.Objects;

public final class ItemMusicListBinding implements ViewBinding {
    @NonNull
    private final NewMusicSongItemView root;
    /**
     * This is identical to root, since bind passes the single cast view for both constructor
     * parameters.
     */
    @NonNull
    public final NewMusicSongItemView musicSongItemView;

    private ItemMusicListBinding(@NonNull NewMusicSongItemView newMusicSongItemView, @NonNull NewMusicSongItemView newMusicSongItemView2) {
        this.root = newMusicSongItemView;
        this.musicSongItemView = newMusicSongItemView2;
    }

    @NonNull
    public static ItemMusicListBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView before the cast.
        Objects.requireNonNull(view, "rootView");
        // Because there are no required children, a root of the wrong class is the only other
        // failure, and it shows up as ClassCastException.
        NewMusicSongItemView newMusicSongItemView = (NewMusicSongItemView) view;
        return new ItemMusicListBinding(newMusicSongItemView, newMusicSongItemView);
    }

    @NonNull
    public static ItemMusicListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMusicListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params only; attachToRoot stays false.
        View inflate = layoutInflater.inflate(R.layout.item_music_list, viewGroup, false);
        // A null viewGroup with z true makes addView throw.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public NewMusicSongItemView getRoot() {
        return this.root;
    }
}
