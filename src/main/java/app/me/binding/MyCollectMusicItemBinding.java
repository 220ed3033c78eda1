/*
 * Binds the my_collect_music_item_view layout, a LinearLayout row holding a selection ImageView, a
 * second ImageView and a NewMusicSongItemView. inflate creates the row, with or without a parent,
 * and passes it to bind. bind resolves the three children by id in order and builds the binding
 * only if all are present.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.NewMusicSongItemView;
import com.elterio.enyamusic.me.R;

public final class MyCollectMusicItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemSelectImg;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final NewMusicSongItemView musicSongItemView;

    private MyCollectMusicItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView itemSelectImg, @NonNull ImageView ivTop,
            @NonNull NewMusicSongItemView musicSongItemView) {
        this.rootView = rootView;
        this.itemSelectImg = itemSelectImg;
        this.ivTop = ivTop;
        this.musicSongItemView = musicSongItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCollectMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row gets no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCollectMusicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the row get layout params suited to it. Attachment stays with
        // the addView call below, which is skipped when attachToParent is false and needs a
        // non-null parent when it is true.
        View root = inflater.inflate(R.layout.my_collect_music_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCollectMusicItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // id is updated before each lookup, so a break leaves it on the failing child. With
        // itemSelectImg missing, the message names itemSelectImg and the later two are never
        // searched.
        missingId: {
            id = R.id.itemSelectImg;
            ImageView itemSelectImg = rootView.findViewById(id);
            if (itemSelectImg == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.musicSongItemView;
            NewMusicSongItemView musicSongItemView = rootView.findViewById(id);
            if (musicSongItemView == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
            return new MyCollectMusicItemBinding((LinearLayout) rootView, itemSelectImg, ivTop,
                    musicSongItemView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
