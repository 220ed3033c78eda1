/*
 * Binds the view_higher_drum_all_track layout, whose root is a ScrollView, to five
 * NewDrumTrackView tracks and a LinearLayout container. The inflate overloads inflate without
 * attaching, optionally add the root to the parent, and then call bind. bind looks up the six
 * children in a fixed order. It throws on the first one absent, naming its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.views.NewDrumTrackView;

public final class HigherDrumAllTrackBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * The five track views are held as separate fields, numbered in the order of their ids, rather
     * than as an array.
     */
    @NonNull
    public final NewDrumTrackView drumTrack1;

    @NonNull
    public final NewDrumTrackView drumTrack2;

    @NonNull
    public final NewDrumTrackView drumTrack3;

    @NonNull
    public final NewDrumTrackView drumTrack4;

    @NonNull
    public final NewDrumTrackView drumTrack5;

    @NonNull
    public final LinearLayout llTeachVideo;

    private HigherDrumAllTrackBinding(@NonNull ScrollView rootView,
            @NonNull NewDrumTrackView drumTrack1, @NonNull NewDrumTrackView drumTrack2,
            @NonNull NewDrumTrackView drumTrack3, @NonNull NewDrumTrackView drumTrack4,
            @NonNull NewDrumTrackView drumTrack5, @NonNull LinearLayout llTeachVideo) {
        this.rootView = rootView;
        this.drumTrack1 = drumTrack1;
        this.drumTrack2 = drumTrack2;
        this.drumTrack3 = drumTrack3;
        this.drumTrack4 = drumTrack4;
        this.drumTrack5 = drumTrack5;
        this.llTeachVideo = llTeachVideo;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HigherDrumAllTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must not be null.
     */
    @NonNull
    public static HigherDrumAllTrackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent for layout params but attached only through the
        // explicit addView below.
        View root = inflater.inflate(R.layout.view_higher_drum_all_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HigherDrumAllTrackBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id first, so a break leaves id on the view that was not found.
        // The tracks are checked 1 through 5, then the container.
        missingId: {
            id = R.id.drum_track_1;
            NewDrumTrackView drumTrack1 = (NewDrumTrackView) rootView.findViewById(id);
            if (drumTrack1 == null) {
                break missingId;
            }

            id = R.id.drum_track_2;
            NewDrumTrackView drumTrack2 = (NewDrumTrackView) rootView.findViewById(id);
            if (drumTrack2 == null) {
                break missingId;
            }

            id = R.id.drum_track_3;
            NewDrumTrackView drumTrack3 = (NewDrumTrackView) rootView.findViewById(id);
            if (drumTrack3 == null) {
                break missingId;
            }

            id = R.id.drum_track_4;
            NewDrumTrackView drumTrack4 = (NewDrumTrackView) rootView.findViewById(id);
            if (drumTrack4 == null) {
                break missingId;
            }

            id = R.id.drum_track_5;
            NewDrumTrackView drumTrack5 = (NewDrumTrackView) rootView.findViewById(id);
            if (drumTrack5 == null) {
                break missingId;
            }

            // The container is required like the tracks; if it is absent, binding fails even when
            // all five tracks exist.
            id = R.id.ll_teach_video;
            LinearLayout llTeachVideo = (LinearLayout) rootView.findViewById(id);
            if (llTeachVideo == null) {
                break missingId;
            }

            // The root must be a ScrollView, or this cast throws ClassCastException after all the
            // lookups have succeeded.
            return new HigherDrumAllTrackBinding((ScrollView) rootView, drumTrack1, drumTrack2,
                    drumTrack3, drumTrack4, drumTrack5, llTeachVideo);
        }
        // The failing id is converted to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
