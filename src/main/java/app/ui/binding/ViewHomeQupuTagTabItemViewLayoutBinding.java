/*
 * Gives typed access to the view_home_qupu_tag_tab_item_view_layout layout: a FrameLayout root
 * with two ImageView children and one TextView child. inflate creates the tree and calls bind.
 * bind resolves titleImg, titleImgSelect and tvTitle in that order, throws naming the first id
 * that is absent, and casts the root only once all three are found.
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

public final class ViewHomeQupuTagTabItemViewLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final ImageView titleImg;
    @NonNull
    public final ImageView titleImgSelect;
    @NonNull
    public final TextView tvTitle;

    private ViewHomeQupuTagTabItemViewLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView) {
        this.root = frameLayout;
        this.titleImg = imageView;
        this.titleImgSelect = imageView2;
        this.tvTitle = textView;
    }

    @NonNull
    public static ViewHomeQupuTagTabItemViewLayoutBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. If titleImg is present but titleImgSelect is not,
        // the message names titleImgSelect and tvTitle is never searched.
        int id = R.id.titleImg;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            id = R.id.titleImgSelect;
            ImageView imageView2 = (ImageView) view.findViewById(id);
            if (imageView2 != null) {
                id = R.id.tvTitle;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    // The FrameLayout cast comes last, so a missing child is reported before a
                    // root of the wrong class would throw ClassCastException.
                    return new ViewHomeQupuTagTabItemViewLayoutBinding((FrameLayout) view, imageView, imageView2, textView);
                }
            }
        }
        // This is reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewHomeQupuTagTabItemViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewHomeQupuTagTabItemViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the inflater uses the parent only to build the root's layout
        // params.
        View inflate = layoutInflater.inflate(R.layout.view_home_qupu_tag_tab_item_view_layout, viewGroup, false);
        if (z) {
            // This runs only when z is true, and then viewGroup must be non-null or addView throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
