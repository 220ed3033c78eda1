/*
 * Binds an enya_common_share_view_layout layout: a RelativeLayout root holding an
 * AdapterImageView, a bottom LinearLayout and three more LinearLayouts. inflate inflates the
 * layout and forwards its root to bind. bind finds five children by ID and, for
 * enyaCommonSharePanel, reuses the root itself instead of a lookup. A missing child ends binding
 * with a NullPointerException naming its ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;
import com.evrilin.android.common.ui.view.AdapterImageView;

public final class ShareViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout enyaCommonBottomPanel;
    @NonNull
    public final AdapterImageView enyaCommonShareImg;
    /**
     * Refers to the same object as rootView, since bind passes the root for both constructor
     * arguments; a change made through either field affects that one view.
     */
    @NonNull
    public final RelativeLayout enyaCommonSharePanel;
    @NonNull
    public final LinearLayout shareSaveImgBtn;
    @NonNull
    public final LinearLayout shareWxFriendBtn;
    @NonNull
    public final LinearLayout shareWxTimeLineBtn;

    private ShareViewBinding(@NonNull RelativeLayout rootView,
                             @NonNull LinearLayout enyaCommonBottomPanel,
                             @NonNull AdapterImageView enyaCommonShareImg,
                             @NonNull RelativeLayout enyaCommonSharePanel,
                             @NonNull LinearLayout shareSaveImgBtn,
                             @NonNull LinearLayout shareWxFriendBtn,
                             @NonNull LinearLayout shareWxTimeLineBtn) {
        this.rootView = rootView;
        this.enyaCommonBottomPanel = enyaCommonBottomPanel;
        this.enyaCommonShareImg = enyaCommonShareImg;
        this.enyaCommonSharePanel = enyaCommonSharePanel;
        this.shareSaveImgBtn = shareSaveImgBtn;
        this.shareWxFriendBtn = shareWxFriendBtn;
        this.shareWxTimeLineBtn = shareWxTimeLineBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // false here lets a non-null parent only shape layout parameters; the explicit attach
        // below calls addView on parent, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.enya_common_share_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareViewBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID of the current lookup; if shareWxFriendBtn is missing, the first three
        // checks pass, id stays at R.id.shareWxFriendBtn, and the exception names it.
        missingId:
        {
            id = R.id.enyaCommonBottomPanel;
            LinearLayout enyaCommonBottomPanel = rootView.findViewById(id);
            if (enyaCommonBottomPanel != null) {
                id = R.id.enyaCommonShareImg;
                // Assigned to the app's AdapterImageView type, so the view under this ID must be
                // that class or a subclass, or the assignment throws ClassCastException.
                AdapterImageView enyaCommonShareImg = rootView.findViewById(id);
                if (enyaCommonShareImg != null) {
                    // The root is cast here, before the remaining lookups, so a root that is not a
                    // RelativeLayout throws ClassCastException even when shareSaveImgBtn or later
                    // views are also missing; id is not changed, as nothing is looked up.
                    RelativeLayout enyaCommonSharePanel = (RelativeLayout) rootView;
                    id = R.id.shareSaveImgBtn;
                    LinearLayout shareSaveImgBtn = rootView.findViewById(id);
                    if (shareSaveImgBtn != null) {
                        id = R.id.shareWxFriendBtn;
                        LinearLayout shareWxFriendBtn = rootView.findViewById(id);
                        if (shareWxFriendBtn != null) {
                            id = R.id.shareWxTimeLineBtn;
                            LinearLayout shareWxTimeLineBtn = rootView.findViewById(id);
                            if (shareWxTimeLineBtn != null) {
                                // enyaCommonSharePanel is passed twice: once as the root that
                                // getRoot returns and once as the public field of the same name.
                                return new ShareViewBinding(enyaCommonSharePanel, enyaCommonBottomPanel,
                                        enyaCommonShareImg, enyaCommonSharePanel, shareSaveImgBtn,
                                        shareWxFriendBtn, shareWxTimeLineBtn);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
