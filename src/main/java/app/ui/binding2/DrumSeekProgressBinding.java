/*
 * Binds the drum seek progress layout: a FrameLayout root holding a NewDrumSeekView and an image
 * view. flBeatProgress is not looked up by id; it is the root itself cast to FrameLayout, so it
 * and getRoot return one object. bind searches drum_seek_view and then iv_beat_progress, and names
 * the first missing one in the thrown NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.drum.NewDrumSeekView;

public final class DrumSeekProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final NewDrumSeekView drumSeekView;
    @NonNull
    public final FrameLayout flBeatProgress;
    @NonNull
    public final ImageView ivBeatProgress;

    private DrumSeekProgressBinding(@NonNull FrameLayout rootView,
            @NonNull NewDrumSeekView drumSeekView, @NonNull FrameLayout flBeatProgress,
            @NonNull ImageView ivBeatProgress) {
        this.rootView = rootView;
        this.drumSeekView = drumSeekView;
        this.flBeatProgress = flBeatProgress;
        this.ivBeatProgress = ivBeatProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrumSeekProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrumSeekProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. Attachment happens by hand below.
        View root = inflater.inflate(R.layout.view_drum_seek_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrumSeekProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.drum_seek_view;
            NewDrumSeekView drumSeekView = rootView.findViewById(id);
            if (drumSeekView != null) {
                // Taken from the root only after drumSeekView is found, so a missing seek view
                // fails with NullPointerException before this cast can throw.
                FrameLayout flBeatProgress = (FrameLayout) rootView;
                id = R.id.iv_beat_progress;
                ImageView ivBeatProgress = rootView.findViewById(id);
                if (ivBeatProgress != null) {
                    return new DrumSeekProgressBinding((FrameLayout) rootView, drumSeekView, flBeatProgress, ivBeatProgress);
                }
            }
        }
        // Reached only on a failed lookup. id holds R.id.drum_seek_view or R.id.iv_beat_progress,
        // whichever was tried last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
