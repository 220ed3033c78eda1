/*
 * Typed access to one item of the tuner type popup. inflate creates the item layout, and bind
 * checks for the blank view, the VIP tag image and the tuner type text. It then wraps them with
 * the FrameLayout root, or throws a NullPointerException with the first missing ID's name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class TunerTypePopupItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as a plain View, so the lookup accepts any view type with this ID.
     */
    @NonNull
    public final View blankView;

    @NonNull
    public final ImageView ivVipTag;

    @NonNull
    public final TextView tvTunerType;

    /**
     * Private so instances come only from bind, after all three children are found.
     */
    private TunerTypePopupItemBinding(@NonNull FrameLayout rootView, @NonNull View blankView,
                                      @NonNull ImageView ivVipTag, @NonNull TextView tvTunerType) {
        this.rootView = rootView;
        this.blankView = blankView;
        this.ivVipTag = ivVipTag;
        this.tvTunerType = tvTunerType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TunerTypePopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TunerTypePopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Not attached during inflation, so the item root is returned and passed to bind directly.
        // The parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.layout_popup_tuner_type_item, parent, false);
        // A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TunerTypePopupItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.blank_view;
            View blankView = rootView.findViewById(id);
            if (blankView == null) {
                break missingId;
            }

            id = R.id.iv_vip_tag;
            ImageView ivVipTag = rootView.findViewById(id);
            if (ivVipTag == null) {
                break missingId;
            }

            id = R.id.tv_tuner_type;
            TextView tvTunerType = rootView.findViewById(id);
            if (tvTunerType == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, and a different root type throws
            // ClassCastException.
            return new TunerTypePopupItemBinding((FrameLayout) rootView, blankView, ivVipTag, tvTunerType);
        }
        // Error path, reached only by break; id holds the first of the three IDs that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
