/*
 * View binding for the layout_base_title title bar. Its RelativeLayout root holds back and right
 * buttons with icons and labels, custom left and right frames, a left button panel, a title text
 * and a divider line. bind looks up each child by id in a fixed order and throws naming the first
 * one absent, so all twelve public fields are non-null on any binding it returns. inflate builds
 * the layout unattached, adds it to a parent if asked, and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elterio.enyamusic.common.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;

public final class LayoutBaseTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View barLine;

    /**
     * Holds the root view itself rather than a looked-up child, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout baseTitle;

    @NonNull
    public final FrameLayout btBack;

    @NonNull
    public final FrameLayout btRight;

    @NonNull
    public final FrameLayout customLeftFl;

    @NonNull
    public final FrameLayout customRightFl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout leftBtnPanel;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after every argument has been found.
     */
    private LayoutBaseTitleBinding(@NonNull RelativeLayout rootView, @NonNull View barLine,
            @NonNull RelativeLayout baseTitle, @NonNull FrameLayout btBack, @NonNull FrameLayout btRight,
            @NonNull FrameLayout customLeftFl, @NonNull FrameLayout customRightFl, @NonNull ImageView ivBack,
            @NonNull ImageView ivRight, @NonNull LinearLayout leftBtnPanel, @NonNull TextView tvBack,
            @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.barLine = barLine;
        this.baseTitle = baseTitle;
        this.btBack = btBack;
        this.btRight = btRight;
        this.customLeftFl = customLeftFl;
        this.customRightFl = customRightFl;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.leftBtnPanel = leftBtnPanel;
        this.tvBack = tvBack;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutBaseTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // id is assigned before each findViewById, so a break leaves it on the view that was
            // not found. With several absent, the first in this order is reported.
            id = R.id.bar_line;
            View barLine = rootView.findViewById(id);
            if (barLine == null) {
                break missingId;
            }

            // Taken from the root by a cast instead of an id lookup, so it needs no null check and
            // can never be the view reported as absent.
            RelativeLayout baseTitle = (RelativeLayout) rootView;

            id = R.id.bt_back;
            FrameLayout btBack = rootView.findViewById(id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.bt_right;
            FrameLayout btRight = rootView.findViewById(id);
            if (btRight == null) {
                break missingId;
            }

            id = R.id.customLeftFl;
            FrameLayout customLeftFl = rootView.findViewById(id);
            if (customLeftFl == null) {
                break missingId;
            }

            id = R.id.customRightFl;
            FrameLayout customRightFl = rootView.findViewById(id);
            if (customRightFl == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.leftBtnPanel;
            LinearLayout leftBtnPanel = rootView.findViewById(id);
            if (leftBtnPanel == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all eleven lookups found a view. The root cast requires the
            // layout root to be a RelativeLayout.
            return new LayoutBaseTitleBinding((RelativeLayout) rootView, barLine, baseTitle, btBack,
                    btRight, customLeftFl, customRightFl, ivBack, ivRight, leftBtnPanel, tvBack,
                    tvRight, tvTitle);
        }
        // Builds the message from the resource name of the stored id. For example, an absent title
        // text ends in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root's layout_ attributes get no
        // parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the layout root comes back, not the parent. The
        // manual addView that follows needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_base_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Same RelativeLayout that baseTitle holds.
        return rootView;
    }
}
