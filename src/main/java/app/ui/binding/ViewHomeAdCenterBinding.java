/*
 * Gives typed access to the view_home_ad_center layout: a LinearLayout root holding two ImageView
 * children. inflate creates the tree and passes it to bind. bind finds ivClose and then ivCover,
 * throws on the first that is absent, and casts the root only after both are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class ViewHomeAdCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivCover;

    private ViewHomeAdCenterBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
        this.root = linearLayout;
        this.ivClose = imageView;
        this.ivCover = imageView2;
    }

    @NonNull
    public static ViewHomeAdCenterBinding bind(@NonNull View view) {
        // Lookup order is ivClose then ivCover, and id tracks the current one, so the exception
        // names whichever of the two was found missing first.
        int id = R.id.ivClose;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.ivCover;
            ImageView imageView2 = (ImageView) view.findViewById(id);
            if (imageView2 != null) {
                // Casting only at this point means a missing child is reported before a wrong root
                // class could throw ClassCastException.
                return new ViewHomeAdCenterBinding((LinearLayout) view, imageView, imageView2);
            }
        }
        // This runs only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewHomeAdCenterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewHomeAdCenterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent informs layout params only; with attachToRoot false the inflater leaves the
        // view detached.
        View inflate = layoutInflater.inflate(R.layout.view_home_ad_center, viewGroup, false);
        // Attaching needs a non-null viewGroup, since addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
