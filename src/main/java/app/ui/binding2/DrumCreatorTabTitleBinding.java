/*
 * Binds the drum creator tab title layout: a ConstraintLayout root with a VIP image view and a
 * title text view. inflate loads the layout and calls bind. bind finds iv_vip and then tvTitle,
 * and throws naming the first id it does not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class DrumCreatorTabTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final TextView tvTitle;

    private DrumCreatorTabTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVip,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivVip = ivVip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrumCreatorTabTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrumCreatorTabTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The root is added by hand, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_drum_creator_tab_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrumCreatorTabTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_vip;
            ImageView ivVip = rootView.findViewById(id);
            if (ivVip != null) {
                id = R.id.tvTitle;
                TextView tvTitle = rootView.findViewById(id);
                if (tvTitle != null) {
                    // Both children were found at this point. The cast requires the layout root to
                    // be a ConstraintLayout.
                    return new DrumCreatorTabTitleBinding((ConstraintLayout) rootView, ivVip, tvTitle);
                }
            }
        }
        // If iv_vip is missing, id is still R.id.iv_vip here and tvTitle was never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
