/*
 * Gives typed access to the sixteen views of the activity_user_edit layout under a FrameLayout
 * root. They are a BaseTitleLayout title bar, an avatar FrameLayout with two ImageViews, five
 * RelativeLayouts and one LinearLayout, and six TextViews. inflate builds the tree and hands its
 * root to bind, which looks up every view by id in a fixed order and throws on the first missing
 * one. Field names do not always match the view type: rlHead holds a LinearLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.cyvotec.R;

public final class UserEditBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flUserAvatar;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivVipTag;

    @NonNull
    public final RelativeLayout rlArea;

    @NonNull
    public final RelativeLayout rlBirth;

    @NonNull
    public final RelativeLayout rlDes;

    /**
     * Typed as a LinearLayout despite the rl prefix, matching the cast in its lookup. Changing the
     * view type in the layout requires changing this field and the lookup together.
     */
    @NonNull
    public final LinearLayout rlHead;

    @NonNull
    public final RelativeLayout rlName;

    @NonNull
    public final RelativeLayout rlSex;

    /**
     * A custom view class. The lookup's implicit cast fails with ClassCastException if the view
     * under title_layout is of another class.
     */
    @NonNull
    public final BaseTitleLayout titleLayout;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvBirth;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvSex;

    private UserEditBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flUserAvatar,
            @NonNull ImageView ivHead, @NonNull ImageView ivVipTag,
            @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlBirth,
            @NonNull RelativeLayout rlDes, @NonNull LinearLayout rlHead,
            @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlSex,
            @NonNull BaseTitleLayout titleLayout, @NonNull TextView tvArea,
            @NonNull TextView tvBirth, @NonNull TextView tvDescription, @NonNull TextView tvName,
            @NonNull TextView tvName2, @NonNull TextView tvSex) {
        this.rootView = rootView;
        this.flUserAvatar = flUserAvatar;
        this.ivHead = ivHead;
        this.ivVipTag = ivVipTag;
        this.rlArea = rlArea;
        this.rlBirth = rlBirth;
        this.rlDes = rlDes;
        this.rlHead = rlHead;
        this.rlName = rlName;
        this.rlSex = rlSex;
        this.titleLayout = titleLayout;
        this.tvArea = tvArea;
        this.tvBirth = tvBirth;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
        this.tvName2 = tvName2;
        this.tvSex = tvSex;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied as layout params
        // until the view is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed at false so the inflater returns the layout root, which bind then casts
        // to FrameLayout. Attaching, when asked, is done by addView below.
        View root = inflater.inflate(R.layout.activity_user_edit, parent, false);
        // When true, parent must be non-null, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserEditBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that the first missing view can be reported.
        int id;
        // Sixteen lookups share this exit. id always holds the most recent lookup's id, so the
        // error reports the first view missing in this order.
        missingId: {
            id = R.id.fl_userAvatar;
            FrameLayout flUserAvatar = rootView.findViewById(id);
            if (flUserAvatar == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_vip_tag;
            ImageView ivVipTag = rootView.findViewById(id);
            if (ivVipTag == null) {
                break missingId;
            }

            id = R.id.rl_area;
            RelativeLayout rlArea = rootView.findViewById(id);
            if (rlArea == null) {
                break missingId;
            }

            id = R.id.rl_birth;
            RelativeLayout rlBirth = rootView.findViewById(id);
            if (rlBirth == null) {
                break missingId;
            }

            id = R.id.rl_des;
            RelativeLayout rlDes = rootView.findViewById(id);
            if (rlDes == null) {
                break missingId;
            }

            id = R.id.rl_head;
            LinearLayout rlHead = rootView.findViewById(id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.rl_name;
            RelativeLayout rlName = rootView.findViewById(id);
            if (rlName == null) {
                break missingId;
            }

            id = R.id.rl_sex;
            RelativeLayout rlSex = rootView.findViewById(id);
            if (rlSex == null) {
                break missingId;
            }

            id = R.id.title_layout;
            BaseTitleLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_birth;
            TextView tvBirth = rootView.findViewById(id);
            if (tvBirth == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            // tv_name and tv_name2 are distinct ids, and both must exist in the layout or bind
            // fails.
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name2;
            TextView tvName2 = rootView.findViewById(id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = rootView.findViewById(id);
            if (tvSex == null) {
                break missingId;
            }

            // The root cast happens only after every child is found, so a wrong root type surfaces
            // as ClassCastException rather than as the missing-view message.
            return new UserEditBinding((FrameLayout) rootView, flUserAvatar, ivHead, ivVipTag,
                    rlArea, rlBirth, rlDes, rlHead, rlName, rlSex, titleLayout, tvArea, tvBirth,
                    tvDescription, tvName, tvName2, tvSex);
        }
        // Example: a layout lacking both rl_sex and tv_sex stops at rl_sex and reports it, because
        // rl_sex is looked up before any tv_ id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
