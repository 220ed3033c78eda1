/*
 * Maps a collected-music folder row onto typed fields: a cover frame, background, cover and
 * selection images, description and count texts, and a spacer view, under a LinearLayout root.
 * Both inflate overloads inflate the layout and pass its root to bind. Bind looks up seven
 * children by their snake_case ids in field order and constructs the instance only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

/**
 * 我的收藏-音乐-收藏文件夹列表view
 */
public final class MyCollectMusicDirBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the object passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flCover;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvMusicCount;

    /**
     * Declared as plain View, so any view class with this id passes the lookup; only a missing
     * view fails it.
     */
    @NonNull
    public final View viewBlank;

    /**
     * Private, so bind is the only caller and all seven views it passes have been checked for
     * null.
     */
    private MyCollectMusicDirBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCover,
            @NonNull ImageView ivBg, @NonNull ImageView ivCover, @NonNull ImageView ivSelect,
            @NonNull TextView tvDesc, @NonNull TextView tvMusicCount, @NonNull View viewBlank) {
        this.rootView = rootView;
        this.flCover = flCover;
        this.ivBg = ivBg;
        this.ivCover = ivCover;
        this.ivSelect = ivSelect;
        this.tvDesc = tvDesc;
        this.tvMusicCount = tvMusicCount;
        this.viewBlank = viewBlank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCollectMusicDirBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCollectMusicDirBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False hands attaching to the addView call below, so bind always receives the inflated
        // root; the parent only builds layout parameters, and a true flag with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.my_collect_music_dir_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCollectMusicDirBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Ids here are snake_case, unlike the camelCase fields, so failure messages show names
            // such as fl_cover. The result is cast to FrameLayout, so another view class under
            // this id throws ClassCastException.
            id = R.id.fl_cover;
            FrameLayout flCover = rootView.findViewById(id);
            if (flCover == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_music_count;
            TextView tvMusicCount = rootView.findViewById(id);
            if (tvMusicCount == null) {
                break missingId;
            }

            id = R.id.view_blank;
            View viewBlank = rootView.findViewById(id);
            if (viewBlank == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's top element is not a
            // LinearLayout, even after every lookup has passed.
            return new MyCollectMusicDirBinding((LinearLayout) rootView, flCover, ivBg, ivCover,
                    ivSelect, tvDesc, tvMusicCount, viewBlank);
        }
        // Example: if iv_cover and view_blank are both absent, the iv_cover check exits first. The
        // message ends with package:id/iv_cover, and the later views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
