/*
 * Binds the drum_style_banner_item layout, whose FrameLayout root holds a style image, a VIP tag
 * image and a style name label. Callers inflate through either inflate overload or pass an
 * existing root to bind. bind checks the three children in order and constructs the binding only
 * when all of them exist; otherwise it throws naming the first missing id. flStyle and rootView
 * are the same FrameLayout.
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

public final class DrumStyleBannerItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not found by id: bind assigns the root itself here, so it holds the same view getRoot
     * returns.
     */
    @NonNull
    public final FrameLayout flStyle;

    @NonNull
    public final ImageView ivStyle;

    @NonNull
    public final ImageView ivVipTag;

    @NonNull
    public final TextView tvStyleName;

    /**
     * Private; bind is the only caller and has already ensured every child is non-null.
     */
    private DrumStyleBannerItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flStyle,
            @NonNull ImageView ivStyle, @NonNull ImageView ivVipTag,
            @NonNull TextView tvStyleName) {
        this.rootView = rootView;
        this.flStyle = flStyle;
        this.ivStyle = ivStyle;
        this.ivVipTag = ivVipTag;
        this.tvStyleName = tvStyleName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrumStyleBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrumStyleBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned View is the banner root; attachToParent
        // true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.drum_style_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrumStyleBannerItemBinding bind(@NonNull View rootView) {
        // Breaking out of missingId leaves id holding the view that was not found.
        int id;
        missingId: {
            // Casting first means a root that is not a FrameLayout throws ClassCastException
            // before any child lookup.
            FrameLayout flStyle = (FrameLayout) rootView;

            // Lookup order is iv_style, iv_vip_tag, tv_style_name, and the first one that comes
            // back null decides the reported id.
            id = R.id.iv_style;
            ImageView ivStyle = rootView.findViewById(id);
            if (ivStyle == null) {
                break missingId;
            }

            id = R.id.iv_vip_tag;
            ImageView ivVipTag = rootView.findViewById(id);
            if (ivVipTag == null) {
                break missingId;
            }

            id = R.id.tv_style_name;
            TextView tvStyleName = rootView.findViewById(id);
            if (tvStyleName == null) {
                break missingId;
            }

            return new DrumStyleBannerItemBinding((FrameLayout) rootView, flStyle, ivStyle,
                    ivVipTag, tvStyleName);
        }
        // Example: with only tv_style_name missing, the first two lookups pass, id ends as
        // R.id.tv_style_name, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
