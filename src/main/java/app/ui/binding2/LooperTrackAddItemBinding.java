/*
 * Binds looper_track_add_item_view, whose LinearLayout root holds two ImageViews, ivAdd and
 * tvEffect. The inflate overloads produce the root and pass it to bind, which requires both images
 * and throws with the missing id's resource name if either lookup fails.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class LooperTrackAddItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    /**
     * Typed ImageView, so the view under tv_effect must be an ImageView or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final ImageView tvEffect;

    /**
     * Private; only bind constructs instances, after both lookups succeed.
     */
    private LooperTrackAddItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView tvEffect) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.tvEffect = tvEffect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LooperTrackAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LooperTrackAddItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does it when asked, so parent must be non-null in
        // that case, and the returned binding always wraps the item root.
        View root = inflater.inflate(R.layout.looper_track_add_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LooperTrackAddItemBinding bind(@NonNull View rootView) {
        // Breaking out of missingId leaves id holding the view that was not found.
        int id;
        missingId: {
            // iv_add is the first lookup, so it is the id reported when both are missing.
            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.tv_effect;
            ImageView tvEffect = rootView.findViewById(id);
            if (tvEffect == null) {
                break missingId;
            }

            // Only reached with both images found; the root is cast last, so a wrong root type
            // surfaces as ClassCastException here.
            return new LooperTrackAddItemBinding((LinearLayout) rootView, ivAdd, tvEffect);
        }
        // Example: iv_add present and tv_effect absent leaves id at R.id.tv_effect, so the message
        // names tv_effect.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
