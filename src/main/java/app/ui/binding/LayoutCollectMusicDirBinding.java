/*
 * View binding for the layout_collect_music_dir layout, a LinearLayout root holding a title text
 * and a RecyclerView of collection folders. bind looks up both children by id and throws naming
 * the first one absent, so both public fields are non-null on any binding it returns. inflate
 * builds the layout unattached, adds it to a parent only when asked, and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elterio.enyamusic.common.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;

public final class LayoutCollectMusicDirBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvCollectDirs;

    @NonNull
    public final TextView tvTitle;

    private LayoutCollectMusicDirBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvCollectDirs, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvCollectDirs = rvCollectDirs;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutCollectMusicDirBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // The list is looked up before the title, so if both are absent the error names
            // rv_collect_dirs.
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

            // Reached only when both views were found. The root cast needs a LinearLayout.
            return new LayoutCollectMusicDirBinding((LinearLayout) rootView, rvCollectDirs,
                    tvTitle);
        }
        // id still holds the failed lookup, and getResourceName turns it into a readable name. For
        // example, an absent title gives a message ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutCollectMusicDirBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the root's layout_ attributes get no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCollectMusicDirBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root itself is returned. attachToParent true with a
        // null parent throws in addView.
        View root = inflater.inflate(R.layout.layout_collect_music_dir, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
