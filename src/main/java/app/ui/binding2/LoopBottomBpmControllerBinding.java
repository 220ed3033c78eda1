/*
 * Binds layout_loop_bottom_bpm_controller, whose only required child is a NewDrumSeekView under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which either returns the
 * binding or throws an error that names the ID.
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
import com.elterio.enyamusic.tools.drum.NewDrumSeekView;

public final class LoopBottomBpmControllerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NewDrumSeekView newBpmSeekView;

    private LoopBottomBpmControllerBinding(
            @NonNull LinearLayout rootView,
            @NonNull NewDrumSeekView newBpmSeekView) {
        this.rootView = rootView;
        this.newBpmSeekView = newBpmSeekView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoopBottomBpmControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it after
     * inflation.
     */
    @NonNull
    public static LoopBottomBpmControllerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false on purpose: the inflater then returns the layout's own root rather
        // than parent, and bind needs that root.
        View root = inflater.inflate(
                R.layout.layout_loop_bottom_bpm_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoopBottomBpmControllerBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means the lookup stored in id returned null; reaching the
        // return means the view was found.
        missingId:
        {
            id = R.id.newBpmSeekView;
            NewDrumSeekView newBpmSeekView = rootView.findViewById(id);
            if (newBpmSeekView == null) {
                break missingId;
            }

            // The root is cast without a check, so the layout's root element must be a
            // LinearLayout or this throws ClassCastException.
            return new LoopBottomBpmControllerBinding((LinearLayout) rootView, newBpmSeekView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
