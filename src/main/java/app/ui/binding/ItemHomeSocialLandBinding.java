/*
 * Gives typed access to the child views of the item_home_social_land layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id, stops at the first one that is absent, and hands the
 * rest to the private constructor. The root CardView is stored twice, as root and as contentPanel,
 * and instances hold nothing beyond these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class ItemHomeSocialLandBinding implements ViewBinding {
    @NonNull
    private final CardView root;
    /**
     * This is the same object as root, because bind passes the cast root view for both constructor
     * arguments, so changes made through either field affect one view.
     */
    @NonNull
    public final CardView contentPanel;
    @NonNull
    public final FrameLayout flCover;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final ImageView ivVideoTag;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llSelect;
    @NonNull
    public final View vTopMask;

    private ItemHomeSocialLandBinding(@NonNull CardView cardView, @NonNull CardView cardView2, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull View view) {
        this.root = cardView;
        this.contentPanel = cardView2;
        this.flCover = frameLayout;
        this.ivCover = imageView;
        this.ivSelect = imageView2;
        this.ivTop = imageView3;
        this.ivVideoTag = imageView4;
        this.llContent = linearLayout;
        this.llSelect = linearLayout2;
        this.vTopMask = view;
    }

    @NonNull
    public static ItemHomeSocialLandBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a CardView throws
        // ClassCastException rather than the missing-view error further down.
        CardView cardView = (CardView) view;
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // was not found and the message names that view. For example, if ivSelect is absent, the
        // checks for flCover and ivCover pass, the lookups after ivSelect are never made, and the
        // message reports ivSelect.
        int id = R.id.flCover;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
        if (frameLayout != null) {
            id = R.id.ivCover;
            ImageView imageView = (ImageView) view.findViewById(id);
            if (imageView != null) {
                id = R.id.ivSelect;
                ImageView imageView2 = (ImageView) view.findViewById(id);
                if (imageView2 != null) {
                    id = R.id.ivTop;
                    ImageView imageView3 = (ImageView) view.findViewById(id);
                    if (imageView3 != null) {
                        id = R.id.ivVideoTag;
                        ImageView imageView4 = (ImageView) view.findViewById(id);
                        if (imageView4 != null) {
                            id = R.id.llContent;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                            if (linearLayout != null) {
                                id = R.id.llSelect;
                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                                if (linearLayout2 != null) {
                                    id = R.id.vTopMask;
                                    View findViewById = view.findViewById(id);
                                    if (findViewById != null) {
                                        // The same cardView is passed twice, once for root and
                                        // once for contentPanel.
                                        return new ItemHomeSocialLandBinding(cardView, cardView, frameLayout, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, findViewById);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after some findViewById call returned null, or after a lookup
        // returned a view of the wrong class and the cast threw first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemHomeSocialLandBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater has no container from which to build layout params for the
        // root's XML layout attributes.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHomeSocialLandBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. The parent only lets the inflater build layout params
        // for the root, and attaching is done separately below.
        View inflate = layoutInflater.inflate(R.layout.item_home_social_land, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws NullPointerException. The
        // view is added before bind runs, so a missing child still leaves it attached to the
        // parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.root;
    }
}
