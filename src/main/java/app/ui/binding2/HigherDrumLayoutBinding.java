/*
 * Holds the three custom views of fragment_higher_drum_layout under a LinearLayout root. inflate
 * creates the view tree and always hands it to bind; bind accepts a tree created elsewhere as
 * well. It checks drum_all_track_view, drum_controller_view and drum_setting_view in that order,
 * either returning an instance with every field set or throwing for the first ID not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.views.HigherDrumAllTrackView;
import com.elterio.enyamusic.tools.views.HigherDrumControllerView;
import com.elterio.enyamusic.tools.views.HigherDrumSettingView;

public final class HigherDrumLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HigherDrumAllTrackView drumAllTrackView;

    @NonNull
    public final HigherDrumControllerView drumControllerView;

    @NonNull
    public final HigherDrumSettingView drumSettingView;

    private HigherDrumLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull HigherDrumAllTrackView drumAllTrackView,
            @NonNull HigherDrumControllerView drumControllerView,
            @NonNull HigherDrumSettingView drumSettingView
    ) {
        this.rootView = rootView;
        this.drumAllTrackView = drumAllTrackView;
        this.drumControllerView = drumControllerView;
        this.drumSettingView = drumSettingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HigherDrumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root's layout_ attributes are not turned into layout
        // parameters until it is added to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HigherDrumLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is never left to the inflater; it happens through addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_higher_drum_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HigherDrumLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block serves as an early exit: any failed lookup breaks out with id still
        // set to the missing view's ID, and the success path returns from inside the block, so the
        // throw below runs only on failure.
        missingId:
        {
            id = R.id.drum_all_track_view;
            // The generic findViewById casts at this assignment, so a view of a different class
            // under this ID throws ClassCastException instead of reaching the null check.
            HigherDrumAllTrackView drumAllTrackView = rootView.findViewById(id);
            if (drumAllTrackView == null) {
                break missingId;
            }

            id = R.id.drum_controller_view;
            HigherDrumControllerView drumControllerView = rootView.findViewById(id);
            if (drumControllerView == null) {
                break missingId;
            }

            id = R.id.drum_setting_view;
            HigherDrumSettingView drumSettingView = rootView.findViewById(id);
            if (drumSettingView == null) {
                break missingId;
            }

            return new HigherDrumLayoutBinding(
                    (LinearLayout) rootView,
                    drumAllTrackView,
                    drumControllerView,
                    drumSettingView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
