/*
 * Binds the layout_drum_volume layout while exposing only its LinearLayout root, since no child
 * views are looked up. Both inflate overloads call bind, which null-checks the root and casts it.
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

public final class DrumVolumeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds nothing but the root; a caller needing children must find them itself.
     */
    private DrumVolumeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrumVolumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrumVolumeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_drum_volume, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrumVolumeBinding bind(@NonNull View rootView) {
        // There is no child id to report, so the message is just the parameter name; a root that
        // is not a LinearLayout then fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DrumVolumeBinding((LinearLayout) rootView);
    }
}
