package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elterio.enyamusic.common.R;

import d.b.i0;
import d.b.j0;

/**
 * Holds the directory list and the title of the collect-music layout.
 */
public final class LayoutCollectMusicDirBinding implements d.i0.c_2 {
    @i0
    private final LinearLayout rootView;

    @i0
    public final RecyclerView rvCollectDirs;

    @i0
    public final TextView tvTitle;

    private LayoutCollectMusicDirBinding(@i0 LinearLayout rootView,
            @i0 RecyclerView rvCollectDirs, @i0 TextView tvTitle) {
        this.rootView = rootView;
        this.rvCollectDirs = rvCollectDirs;
        this.tvTitle = tvTitle;
    }

    /**
     * A null rootView fails at the first findViewById. rv_collect_dirs is checked before tv_title,
     * so when both are absent the error names rv_collect_dirs.
     */
    @i0
    public static LayoutCollectMusicDirBinding bind(@i0 View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.rv_collect_dirs;
            RecyclerView rvCollectDirs = rootView.findViewById(id);
            if (rvCollectDirs == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutCollectMusicDirBinding((LinearLayout) rootView, rvCollectDirs,
                    tvTitle);
        }
        // The message carries the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @i0
    public static LayoutCollectMusicDirBinding inflate(@i0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0
    public static LayoutCollectMusicDirBinding inflate(@i0 LayoutInflater inflater,
            @j0 ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the layout root. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.layout_collect_music_dir, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
