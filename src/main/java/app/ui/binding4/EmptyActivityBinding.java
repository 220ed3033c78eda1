/*
 * A view binding for a layout whose root is a LinearLayout, with no child views held. Inflate
 * builds the view tree from the layout resource and passes it to bind. Bind casts the root and
 * wraps it, and getRoot returns that same LinearLayout.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrilin.android.common.ui.R;

import java.util.Objects;

/**
 * Layout Empty Layout Activity
 */
public final class EmptyActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    private EmptyActivityBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyActivityBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException when the view is not a LinearLayout.
        return new EmptyActivityBinding((LinearLayout) rootView);
    }

    @NonNull
    public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout parameters declared on the XML root are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed so the root gets layout parameters from it, while attaching
        // is left to the flag. A true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.empty_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
