/*
 * Gives typed access to the child views of the item_home_social_portraint layout. It looks up the
 * same eight child ids with the same checks as ItemHomeSocialLandBinding, but inflates a different
 * layout resource. inflate creates the tree and calls bind. bind casts the root, resolves the
 * children in a fixed order and throws on the first that is missing. root and contentPanel end up
 * as one CardView.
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

public final class ItemHomeSocialPortraintBinding implements ViewBinding {
    @NonNull
    private final CardView root;
    /**
     * This shares its object with root, since bind passes the single cast root for both
     * constructor parameters.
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

    private ItemHomeSocialPortraintBinding(@NonNull CardView cardView, @NonNull CardView cardView2, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull View view) {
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
    public static ItemHomeSocialPortraintBinding bind(@NonNull View view) {
        // A root of any other class fails here with ClassCastException, before the layout is
        // checked for missing children.
        CardView cardView = (CardView) view;
        // Lookups run in a fixed order: flCover, ivCover, ivSelect, ivTop, ivVideoTag, llContent,
        // llSelect, vTopMask. id always holds the current one, so the exception message names the
        // first id that findViewById could not resolve.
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
                                    // vTopMask is kept as a plain View, so any view class with
                                    // this id passes without a cast.
                                    View findViewById = view.findViewById(id);
                                    if (findViewById != null) {
                                        return new ItemHomeSocialPortraintBinding(cardView, cardView, frameLayout, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, findViewById);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is thrown only when one of the nested null checks fails. getResourceName turns the
        // failing int id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemHomeSocialPortraintBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This delegates with no parent and no attach, so the returned root is not in any
        // hierarchy and has no layout params derived from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHomeSocialPortraintBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only for layout params, with attachToRoot false. Attaching, if
        // requested, is the separate addView step below.
        View inflate = layoutInflater.inflate(R.layout.item_home_social_portraint, viewGroup, false);
        // If z is true, a null viewGroup makes addView throw NullPointerException, so callers must
        // pair attach with a real parent.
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
