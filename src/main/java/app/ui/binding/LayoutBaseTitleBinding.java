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

import d.b.i0;
import d.b.j0;

/**
 * Holds the title bar views. bind fails fast if any of them is absent from the layout.
 */
public final class LayoutBaseTitleBinding implements d.i0.c_2 {
    @i0
    private final RelativeLayout rootView;

    @i0
    public final View barLine;

    @i0
    public final RelativeLayout baseTitle;

    @i0
    public final FrameLayout btBack;

    @i0
    public final FrameLayout btRight;

    @i0
    public final FrameLayout customLeftFl;

    @i0
    public final FrameLayout customRightFl;

    @i0
    public final ImageView ivBack;

    @i0
    public final ImageView ivRight;

    @i0
    public final LinearLayout leftBtnPanel;

    @i0
    public final TextView tvBack;

    @i0
    public final TextView tvRight;

    @i0
    public final TextView tvTitle;

    private LayoutBaseTitleBinding(@i0 RelativeLayout rootView, @i0 View barLine,
            @i0 RelativeLayout baseTitle, @i0 FrameLayout btBack, @i0 FrameLayout btRight,
            @i0 FrameLayout customLeftFl, @i0 FrameLayout customRightFl, @i0 ImageView ivBack,
            @i0 ImageView ivRight, @i0 LinearLayout leftBtnPanel, @i0 TextView tvBack,
            @i0 TextView tvRight, @i0 TextView tvTitle) {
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

    /**
     * A null rootView fails at the first findViewById. The views are looked up in field order, and
     * the first null one ends the block.
     */
    @i0
    public static LayoutBaseTitleBinding bind(@i0 View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.bar_line;
            View barLine = rootView.findViewById(id);
            if (barLine == null) {
                break missingId;
            }

            // baseTitle is the root itself, so it needs no lookup or missing check. The root must
            // be a RelativeLayout, or this cast throws.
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

            // rootView is passed twice, once as the root and once as baseTitle, so both fields
            // refer to the same view.
            return new LayoutBaseTitleBinding((RelativeLayout) rootView, barLine, baseTitle, btBack,
                    btRight, customLeftFl, customRightFl, ivBack, ivRight, leftBtnPanel, tvBack,
                    tvRight, tvTitle);
        }
        // Turns the failed id into its full resource name for the message, so the missing view is
        // named, not numbered.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @i0
    public static LayoutBaseTitleBinding inflate(@i0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0
    public static LayoutBaseTitleBinding inflate(@i0 LayoutInflater inflater,
            @j0 ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind gets the layout root rather than the parent. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_base_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
