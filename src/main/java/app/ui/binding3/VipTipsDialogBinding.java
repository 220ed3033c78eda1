/*
 * Holds typed references to the cancel and confirm buttons of vip_tips_dialog_layout, whose top
 * view must be a LinearLayout. inflate inflates the layout and passes its top view to bind, which
 * finds both buttons in order, throws naming the first one missing, and otherwise casts the top
 * view and builds the binding.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class VipTipsDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView musicCancelBtn;

    @NonNull
    public final TextView musicConfirmBtn;

    private VipTipsDialogBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = linearLayout;
        this.musicCancelBtn = textView;
        this.musicConfirmBtn = textView2;
    }

    @NonNull
    public static VipTipsDialogBinding bind(@NonNull View view) {
        // musicCancelBtn is looked up first, so when both buttons are absent the error names
        // musicCancelBtn; id holds whichever lookup failed.
        int id = R.id.musicCancelBtn;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.musicConfirmBtn;
            TextView textView2 = (TextView) view.findViewById(id);
            if (textView2 != null) {
                // The two TextViews are passed cancel first, then confirm, matching the
                // constructor's assignments.
                return new VipTipsDialogBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static VipTipsDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static VipTipsDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated top view; attaching is done
        // explicitly below when asked for.
        View inflate = layoutInflater.inflate(R.layout.vip_tips_dialog_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
