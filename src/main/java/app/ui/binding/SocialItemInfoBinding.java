/*
 * Binds the view_social_item_info layout: avatar, like icon, info container, title, user name and
 * like count, all under a LinearLayout root. Callers use either inflate overload or bind on a tree
 * they already have, and both paths end in bind. Bind looks up the six children in a fixed order
 * and builds the holder only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names only the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class SocialItemInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivUserAvatar;

    @NonNull
    public final ImageView ivZan;

    /**
     * rlInfo is typed as RelativeLayout, so bind expects that view class under this ID and fails
     * with ClassCastException on any other.
     */
    @NonNull
    public final RelativeLayout rlInfo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvZanNum;

    private SocialItemInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivUserAvatar, @NonNull ImageView ivZan,
            @NonNull RelativeLayout rlInfo, @NonNull TextView tvTitle,
            @NonNull TextView tvUserName, @NonNull TextView tvZanNum) {
        this.rootView = rootView;
        this.ivUserAvatar = ivUserAvatar;
        this.ivZan = ivZan;
        this.rlInfo = rlInfo;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
        this.tvZanNum = tvZanNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SocialItemInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater only uses parent for the root's layout params; adding it
        // is done by hand next.
        View root = inflater.inflate(R.layout.view_social_item_info, parent, false);
        // A null parent here throws from addView, so callers passing true must supply one.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SocialItemInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The six lookups run in constructor-parameter order: ivUserAvatar, ivZan, rlInfo,
            // tvTitle, tvUserName, tvZanNum.
            id = R.id.ivUserAvatar;
            ImageView ivUserAvatar = (ImageView) rootView.findViewById(id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.ivZan;
            ImageView ivZan = (ImageView) rootView.findViewById(id);
            if (ivZan == null) {
                break missingId;
            }

            // If rlInfo and tvZanNum were both absent, the message would name rlInfo, since the
            // first break ends the search before later IDs are tried.
            id = R.id.rlInfo;
            RelativeLayout rlInfo = (RelativeLayout) rootView.findViewById(id);
            if (rlInfo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // findViewById also returns the root if it has the ID, so a root with this ID would be
            // cast to TextView and throw ClassCastException.
            id = R.id.tvUserName;
            TextView tvUserName = (TextView) rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvZanNum;
            TextView tvZanNum = (TextView) rootView.findViewById(id);
            if (tvZanNum == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six lookups succeed, so a wrongly
            // typed root fails last.
            return new SocialItemInfoBinding((LinearLayout) rootView, ivUserAvatar, ivZan, rlInfo,
                    tvTitle, tvUserName, tvZanNum);
        }
        // id holds the ID of the lookup that returned null; getResourceName turns it into the text
        // of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
