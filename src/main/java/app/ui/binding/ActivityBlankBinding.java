/*
 * View binding for the activity_blank layout, whose root is a ConstraintLayout with no bound
 * children. inflate builds the layout unattached, adds it to the parent only when asked, and then
 * passes it to bind, which wraps the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elterio.enyamusic.common.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;

public final class ActivityBlankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityBlankBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityBlankBinding bind(@NonNull View rootView) {
        // The annotation does not stop null at runtime. Without this check, casting null would
        // succeed and getRoot would return null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view given is not a ConstraintLayout.
        return new ActivityBlankBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the layout root itself comes back, not the parent.
        // Attaching is done next by hand, and a true flag with a null parent throws in addView.
        View root = inflater.inflate(R.layout.activity_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
