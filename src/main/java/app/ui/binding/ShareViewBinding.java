/*
 * Gives typed access to a share layout: an image, a bottom panel and three button containers. The
 * RelativeLayout root is also exposed a second time as enyaCommonSharePanel. bind finds five views
 * by id and takes the panel directly from the root, then builds the binding only if none of the
 * five is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.evrilin.android.common.ui.view.AdapterImageView;

public final class ShareViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout enyaCommonBottomPanel;

    /**
     * The type comes from an external UI library; bind only checks that the view is found and
     * assignable, and does no setup of its own.
     */
    @NonNull
    public final AdapterImageView enyaCommonShareImg;

    /**
     * Same object as getRoot, so changes made through either reference affect one view.
     */
    @NonNull
    public final RelativeLayout enyaCommonSharePanel;

    @NonNull
    public final LinearLayout shareSaveImgBtn;

    @NonNull
    public final LinearLayout shareWxFriendBtn;

    @NonNull
    public final LinearLayout shareWxTimeLineBtn;

    private ShareViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout enyaCommonBottomPanel,
            @NonNull AdapterImageView enyaCommonShareImg, @NonNull RelativeLayout enyaCommonSharePanel,
            @NonNull LinearLayout shareSaveImgBtn, @NonNull LinearLayout shareWxFriendBtn,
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
    public static ShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; it is attached separately, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.enya_common_share_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareViewBinding bind(@NonNull View rootView) {
        int id;
        // id follows the current lookup, so when a lookup returns null and breaks, the code after
        // the block can report that view by name.
        missingId:
        {
            id = R.id.enyaCommonBottomPanel;
            LinearLayout enyaCommonBottomPanel = rootView.findViewById(id);
            if (enyaCommonBottomPanel == null) {
                break missingId;
            }

            id = R.id.enyaCommonShareImg;
            AdapterImageView enyaCommonShareImg = rootView.findViewById(id);
            if (enyaCommonShareImg == null) {
                break missingId;
            }

            // No id is set for this step because it cannot be missing; a root that is not a
            // RelativeLayout fails here with ClassCastException before the three remaining lookups
            // run.
            RelativeLayout enyaCommonSharePanel = (RelativeLayout) rootView;

            id = R.id.shareSaveImgBtn;
            LinearLayout shareSaveImgBtn = rootView.findViewById(id);
            if (shareSaveImgBtn == null) {
                break missingId;
            }

            id = R.id.shareWxFriendBtn;
            LinearLayout shareWxFriendBtn = rootView.findViewById(id);
            if (shareWxFriendBtn == null) {
                break missingId;
            }

            // This is the last lookup; if it returns null, id was just set to
            // R.id.shareWxTimeLineBtn, so that name appears in the message.
            id = R.id.shareWxTimeLineBtn;
            LinearLayout shareWxTimeLineBtn = rootView.findViewById(id);
            if (shareWxTimeLineBtn == null) {
                break missingId;
            }

            return new ShareViewBinding((RelativeLayout) rootView, enyaCommonBottomPanel, enyaCommonShareImg,
                    enyaCommonSharePanel, shareSaveImgBtn, shareWxFriendBtn, shareWxTimeLineBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
