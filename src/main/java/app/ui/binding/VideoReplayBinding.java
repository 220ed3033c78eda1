/*
 * Binds a layout whose FrameLayout root contains one required child, llReplay. Both inflate
 * overloads end in bind, which looks that child up once and either builds the binding or throws an
 * error naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class VideoReplayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llReplay;

    private VideoReplayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llReplay) {
        this.rootView = rootView;
        this.llReplay = llReplay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoReplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoReplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params without the root being attached; the root is added
        // below only when attachToParent is true.
        View root = inflater.inflate(R.layout.view_video_replay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoReplayBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the block exits early only when llReplay is absent, so the message
        // can name only that id.
        missingId:
        {
            id = R.id.llReplay;
            LinearLayout llReplay = rootView.findViewById(id);
            if (llReplay == null) {
                break missingId;
            }

            return new VideoReplayBinding((FrameLayout) rootView, llReplay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
