/*
 * Binds the layout_popup_rhythm_item layout, whose root is a FrameLayout, to its single image
 * view. Inflating always goes through bind, which throws if that image is absent.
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

public final class RhythmPopupItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivRhythm;

    private RhythmPopupItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRhythm) {
        this.rootView = rootView;
        this.ivRhythm = ivRhythm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RhythmPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent has to be non-null, since addView is called on it.
     */
    @NonNull
    public static RhythmPopupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with the parent for layout params but not attached, so attaching
        // happens only when requested.
        View root = inflater.inflate(R.layout.layout_popup_rhythm_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RhythmPopupItemBinding bind(@NonNull View rootView) {
        int id;
        // With one child, the block exits early only when iv_rhythm is missing, and id then names
        // it for the message.
        missingId: {
            id = R.id.iv_rhythm;
            ImageView ivRhythm = (ImageView) rootView.findViewById(id);
            if (ivRhythm == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; any other root type throws ClassCastException here.
            return new RhythmPopupItemBinding((FrameLayout) rootView, ivRhythm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
