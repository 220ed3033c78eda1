/*
 * Gives typed access to the loading layout's image, its text and its FrameLayout root. Both
 * inflate overloads end in bind, which looks up each child by id once and passes the results to
 * the private constructor. The fields are final, so a binding stays tied to the views it was built
 * from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class CommonLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView enyaLoadingImageView;

    @NonNull
    public final TextView loadingContentTv;

    /**
     * This is the same object as the root returned by getRoot, not a separate child.
     */
    @NonNull
    public final FrameLayout parentLayout;

    private CommonLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView enyaLoadingImageView,
            @NonNull TextView loadingContentTv, @NonNull FrameLayout parentLayout) {
        this.rootView = rootView;
        this.enyaLoadingImageView = enyaLoadingImageView;
        this.loadingContentTv = loadingContentTv;
        this.parentLayout = parentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params that match the parent's
        // type without attaching the view; if attaching is asked for, it happens next with those
        // params already set.
        View root = inflater.inflate(R.layout.enya_common_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLoadingBinding bind(@NonNull View rootView) {
        int id;
        // id holds whichever lookup is in progress, so a break out of this block leaves it set to
        // the first missing view, which the message below reports.
        missingId:
        {
            id = R.id.enyaLoadingImageView;
            ImageView enyaLoadingImageView = rootView.findViewById(id);
            if (enyaLoadingImageView == null) {
                break missingId;
            }

            id = R.id.loadingContentTv;
            TextView loadingContentTv = rootView.findViewById(id);
            if (loadingContentTv == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's top view is not a FrameLayout.
            FrameLayout parentLayout = (FrameLayout) rootView;

            return new CommonLoadingBinding((FrameLayout) rootView, enyaLoadingImageView, loadingContentTv,
                    parentLayout);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the error
        // shows which view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
