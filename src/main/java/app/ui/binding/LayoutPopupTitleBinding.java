/*
 * Holds the views of the layout_popup_title layout: a RelativeLayout root with a title and two
 * action texts. Inflation builds the tree, optionally adds it to a parent, and then calls bind.
 * Bind resolves tv_cancel, tv_ok and tv_title in that order, building the holder only when all
 * three are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class LayoutPopupTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    private LayoutPopupTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopupTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params suited to that parent
        // without adding it yet.
        View root = inflater.inflate(R.layout.layout_popup_title, parent, false);
        // The add is skipped when attachToParent is false, so parent is then free to be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopupTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup reassigns id before the null check, so a break always carries the ID of
            // the view just sought.
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = (TextView) rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            // If tv_cancel and tv_title were both missing, only tv_cancel would be named, because
            // the first break ends the search.
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast to RelativeLayout comes last, so a wrongly typed root is noticed only
            // after all three children resolve.
            return new LayoutPopupTitleBinding((RelativeLayout) rootView, tvCancel, tvOk, tvTitle);
        }
        // getResourceName gives a name such as package:id/tv_ok, which the exception message then
        // carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
