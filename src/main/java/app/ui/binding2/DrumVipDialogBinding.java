/*
 * Binds the drum_vip_dialog layout, exposing three ImageViews, a FrameLayout and a tips TextView
 * from its LinearLayout root. Either inflate overload builds the view tree and routes it to bind.
 * bind resolves the five children by id in order, then casts the root and constructs the binding.
 * If a child is missing, bind throws a NullPointerException whose message carries that id's
 * resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class DrumVipDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView goToOpenIv;

    /**
     * Looked up by id like the images; bind does not check how it is placed relative to setImg or
     * vipImgSelect in the tree.
     */
    @NonNull
    public final FrameLayout imgCoverFl;

    @NonNull
    public final ImageView setImg;

    @NonNull
    public final TextView tipsTv;

    @NonNull
    public final ImageView vipImgSelect;

    /**
     * Only reachable through bind, which guarantees non-null arguments.
     */
    private DrumVipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView goToOpenIv,
            @NonNull FrameLayout imgCoverFl, @NonNull ImageView setImg, @NonNull TextView tipsTv,
            @NonNull ImageView vipImgSelect) {
        this.rootView = rootView;
        this.goToOpenIv = goToOpenIv;
        this.imgCoverFl = imgCoverFl;
        this.setImg = setImg;
        this.tipsTv = tipsTv;
        this.vipImgSelect = vipImgSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrumVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated detached and gets no layout params generated from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrumVipDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater keeps the returned View as the dialog root even when
        // attaching; addView below performs the attach, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.drum_vip_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrumVipDialogBinding bind(@NonNull View rootView) {
        // Breaking out of missingId leaves id holding the view that was not found.
        int id;
        missingId: {
            // The ids share the fields' names, and lookups run goToOpenIv, imgCoverFl, setImg,
            // tipsTv, vipImgSelect; the first one not found ends the block.
            id = R.id.goToOpenIv;
            ImageView goToOpenIv = rootView.findViewById(id);
            if (goToOpenIv == null) {
                break missingId;
            }

            id = R.id.imgCoverFl;
            FrameLayout imgCoverFl = rootView.findViewById(id);
            if (imgCoverFl == null) {
                break missingId;
            }

            id = R.id.setImg;
            ImageView setImg = rootView.findViewById(id);
            if (setImg == null) {
                break missingId;
            }

            id = R.id.tipsTv;
            TextView tipsTv = rootView.findViewById(id);
            if (tipsTv == null) {
                break missingId;
            }

            id = R.id.vipImgSelect;
            ImageView vipImgSelect = rootView.findViewById(id);
            if (vipImgSelect == null) {
                break missingId;
            }

            // Reached only with all five views found; the root cast can still throw
            // ClassCastException if the root is not a LinearLayout.
            return new DrumVipDialogBinding((LinearLayout) rootView, goToOpenIv, imgCoverFl,
                    setImg, tipsTv, vipImgSelect);
        }
        // Example: with tipsTv absent, the first three lookups pass, id is R.id.tipsTv at the
        // break, and the thrown message ends with that resource name in package:id/tipsTv form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
