/*
 * Gives typed access to the view_home_ad_bottom layout: a LinearLayout root with an ImageView and
 * a TextView child. inflate creates the tree and calls bind. bind requires ivCover and then
 * tvClose, throws with the first missing id, and casts the root only when both are present.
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
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class ViewHomeAdBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvClose;

    private ViewHomeAdBottomBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.root = linearLayout;
        this.ivCover = imageView;
        this.tvClose = textView;
    }

    @NonNull
    public static ViewHomeAdBottomBinding bind(@NonNull View view) {
        // ivCover is searched first. If it is missing the message names ivCover; if ivCover is
        // found but tvClose is not, id has moved on and the message names tvClose.
        int id = R.id.ivCover;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.tvClose;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                // The root cast is deferred until both children exist, so a missing child is
                // reported before a ClassCastException for a wrong root class.
                return new ViewHomeAdBottomBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewHomeAdBottomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewHomeAdBottomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false; the parent is used for layout params and attaching is done only
        // when z is true.
        View inflate = layoutInflater.inflate(R.layout.view_home_ad_bottom, viewGroup, false);
        // z true needs a non-null viewGroup, or addView throws.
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
