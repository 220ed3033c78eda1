/*
 * Wraps a row whose FrameLayout root holds two TextViews, one for a region code and one for a
 * region name. inflate builds the view tree, adds it to a parent only on request, and hands it to
 * bind. bind either returns the filled binding or throws, naming the first child it could not
 * find.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class ItemLoginRegionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvRegionCode;
    @NonNull
    public final TextView tvRegionName;

    private ItemLoginRegionBinding(@NonNull FrameLayout frameLayout, @NonNull TextView tvRegionCode, @NonNull TextView tvRegionName) {
        this.rootView = frameLayout;
        this.tvRegionCode = tvRegionCode;
        this.tvRegionName = tvRegionName;
    }

    @NonNull
    public static ItemLoginRegionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLoginRegionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the addView below is the only way
        // the view gets attached. Calling with attachToParent true and a null viewGroup ends in a
        // NullPointerException there.
        View view = layoutInflater.inflate(R.layout.item_login_region, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemLoginRegionBinding bind(@NonNull View view) {
        // tvRegionCode is looked up first. If both children are absent, the message names
        // tvRegionCode because the checks stop there.
        int id = R.id.tvRegionCode;
        TextView tvRegionCode = (TextView) view.findViewById(id);
        if (tvRegionCode != null) {
            id = R.id.tvRegionName;
            TextView tvRegionName = (TextView) view.findViewById(id);
            if (tvRegionName != null) {
                return new ItemLoginRegionBinding((FrameLayout) view, tvRegionCode, tvRegionName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
