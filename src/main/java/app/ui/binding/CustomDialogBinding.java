/*
 * Gives typed access to a dialog layout's title, content frame, left and right buttons and divider
 * view. inflate builds the view tree and passes it to bind, which checks the five children in
 * turn. The binding is built only when all five are found, and getRoot returns the LinearLayout at
 * the top of the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class CustomDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View btDivider;

    @NonNull
    public final TextView btLeft;

    @NonNull
    public final TextView btRight;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final TextView title;

    private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull View btDivider,
            @NonNull TextView btLeft, @NonNull TextView btRight, @NonNull FrameLayout content,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.btDivider = btDivider;
        this.btLeft = btLeft;
        this.btRight = btRight;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.enya_custom_view_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order divider, left, right, content, title, and the block breaks at
        // the first null; if both buttons were missing, the message would name only bt_left.
        missingId:
        {
            id = R.id.bt_divider;
            View btDivider = rootView.findViewById(id);
            if (btDivider == null) {
                break missingId;
            }

            id = R.id.bt_left;
            TextView btLeft = rootView.findViewById(id);
            if (btLeft == null) {
                break missingId;
            }

            id = R.id.bt_right;
            TextView btRight = rootView.findViewById(id);
            if (btRight == null) {
                break missingId;
            }

            id = R.id.content;
            FrameLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found, so a wrong root
            // type surfaces as ClassCastException rather than as the missing-view message.
            return new CustomDialogBinding((LinearLayout) rootView, btDivider, btLeft, btRight, content,
                    title);
        }
        // For example, if only the title is missing, id still holds R.id.title and the message
        // ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
