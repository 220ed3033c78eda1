/*
 * Gives typed access to the view_social_image_more layout: a close icon, an image list and an
 * image-count text under a LinearLayout root. Both inflate overloads create the tree and hand it
 * to bind. Bind finds the three children in a set order and throws a NullPointerException naming
 * the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class SocialImageMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final TextView tvImageNum;

    private SocialImageMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull RecyclerView rvImage, @NonNull TextView tvImageNum) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvImage = rvImage;
        this.tvImageNum = tvImageNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialImageMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SocialImageMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater pick layout params for the root, while attach false leaves
        // adding the view to the caller's flag.
        View root = inflater.inflate(R.layout.view_social_image_more, parent, false);
        // When the flag is true the parent has to be non-null for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SocialImageMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order is ivClose, rvImage, tvImageNum; id is reassigned before each lookup so
            // the error path knows which one failed.
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvImage;
            // rvImage is cast to the base RecyclerView type, so any RecyclerView subclass in the
            // layout is accepted.
            RecyclerView rvImage = (RecyclerView) rootView.findViewById(id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.tvImageNum;
            TextView tvImageNum = (TextView) rootView.findViewById(id);
            if (tvImageNum == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after every child has been found.
            return new SocialImageMoreBinding((LinearLayout) rootView, ivClose, rvImage, tvImageNum);
        }
        // Only a break reaches this line, so id is never a lookup that succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
