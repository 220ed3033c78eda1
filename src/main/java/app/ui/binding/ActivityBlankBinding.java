package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elterio.enyamusic.common.R;

import d.b.i0;
import d.b.j0;

public final class ActivityBlankBinding implements d.i0.c_2 {
    @i0
    private final ConstraintLayout rootView;

    private ActivityBlankBinding(@i0 ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @i0
    public static ActivityBlankBinding bind(@i0 View rootView) {
        // A null root fails at once, with "rootView" as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ActivityBlankBinding((ConstraintLayout) rootView);
    }

    @i0
    public static ActivityBlankBinding inflate(@i0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0
    public static ActivityBlankBinding inflate(@i0 LayoutInflater inflater,
            @j0 ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the root view, not the parent, reaches bind. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
