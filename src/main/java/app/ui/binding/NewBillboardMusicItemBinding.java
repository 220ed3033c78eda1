/*
 * Binds the new_billboard_new_music_item_view_layout layout: a LinearLayout holding a ranking text
 * and a song item view. The root is exposed twice, once as the root and once as the music song
 * panel. Inflation builds the tree and, if asked, attaches it to a parent before delegating to
 * bind. Bind looks up the two children and throws a NullPointerException naming whichever is
 * missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.NewMusicSongItemView;

public final class NewBillboardMusicItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView billboardNumTv;

    /**
     * This is the same object that getRoot returns, so layout changes made through either
     * reference affect one view.
     */
    @NonNull
    public final LinearLayout musicSongPanel;

    @NonNull
    public final NewMusicSongItemView newMusicSongItemView;

    private NewBillboardMusicItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView billboardNumTv, @NonNull LinearLayout musicSongPanel,
            @NonNull NewMusicSongItemView newMusicSongItemView) {
        this.rootView = rootView;
        this.billboardNumTv = billboardNumTv;
        this.musicSongPanel = musicSongPanel;
        this.newMusicSongItemView = newMusicSongItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewBillboardMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewBillboardMusicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false in the call so the add below is the only place the view joins the
        // parent.
        View root = inflater.inflate(R.layout.new_billboard_new_music_item_view_layout, parent, false);
        // Passing true with a null parent throws from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewBillboardMusicItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // billboardNumTv is checked first, so if both children are absent the message names
            // billboardNumTv.
            id = R.id.billboardNumTv;
            TextView billboardNumTv = (TextView) rootView.findViewById(id);
            if (billboardNumTv == null) {
                break missingId;
            }

            // The root layout itself is the music song panel.
            LinearLayout musicSongPanel = (LinearLayout) rootView;

            // The panel needs no lookup or null check, so only the two child IDs can send control
            // to the error path.
            id = R.id.newMusicSongItemView;
            NewMusicSongItemView newMusicSongItemView = (NewMusicSongItemView) rootView.findViewById(id);
            if (newMusicSongItemView == null) {
                break missingId;
            }

            // rootView is cast twice, here and for the panel above, and both casts require the
            // root to be a LinearLayout.
            return new NewBillboardMusicItemBinding((LinearLayout) rootView, billboardNumTv,
                    musicSongPanel, newMusicSongItemView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
