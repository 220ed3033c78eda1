/*
 * Wraps the creator_collect_music_list_view layout, whose FrameLayout root holds the one EditText
 * that callers need. Callers either inflate the layout or bind a tree that already exists; both
 * paths end in bind. Bind resolves the text field and throws a NullPointerException naming its ID
 * if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class CreatorCollectMusicListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText fileNameEt;

    private CreatorCollectMusicListBinding(@NonNull FrameLayout rootView,
            @NonNull EditText fileNameEt) {
        this.rootView = rootView;
        this.fileNameEt = fileNameEt;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreatorCollectMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreatorCollectMusicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attach false is what the one-argument overload passes, so the root
        // then gets no layout params from a parent.
        View root = inflater.inflate(R.layout.creator_collect_music_list_view, parent, false);
        // Attaching is a separate addView, so a caller passing true must supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreatorCollectMusicListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById checks the root and then its descendants, so the field may sit at any
            // depth under the FrameLayout.
            id = R.id.file_name_et;
            EditText fileNameEt = (EditText) rootView.findViewById(id);
            if (fileNameEt == null) {
                break missingId;
            }

            // The cast requires the bound root to be a FrameLayout.
            return new CreatorCollectMusicListBinding((FrameLayout) rootView, fileNameEt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
