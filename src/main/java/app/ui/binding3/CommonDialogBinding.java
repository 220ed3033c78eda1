/*
 * Binds the views of a two-button dialog layout: a LinearLayout root holding a title, a text
 * content view, left and right buttons and a divider. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or call bind on a root inflated elsewhere. bind
 * looks up each child by ID and either builds the binding with every field set or throws a
 * NullPointerException naming the first view it could not find.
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

public final class CommonDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View btDivider;
    @NonNull
    public final TextView btLeft;
    @NonNull
    public final TextView btRight;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind after all five views were found; btLeft and
     * btRight share a type, so swapping them here or at the call would still compile.
     */
    private CommonDialogBinding(@NonNull LinearLayout rootView,
                                @NonNull View btDivider,
                                @NonNull TextView btLeft,
                                @NonNull TextView btRight,
                                @NonNull TextView content,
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
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false, so a non-null parent only supplies layout parameters for the
     * root; the root is then added by hand, which means passing true needs a non-null parent
     * because addView is called on it.
     */
    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.enya_common_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so leaving the nested checks keeps id at the view
        // that was missing; a layout without bt_right leaves id at R.id.bt_right, and the message
        // ends with that resource's full name.
        missingId:
        {
            id = R.id.bt_divider;
            View btDivider = rootView.findViewById(id);
            if (btDivider != null) {
                id = R.id.bt_left;
                TextView btLeft = rootView.findViewById(id);
                if (btLeft != null) {
                    id = R.id.bt_right;
                    TextView btRight = rootView.findViewById(id);
                    if (btRight != null) {
                        id = R.id.content;
                        TextView content = rootView.findViewById(id);
                        if (content != null) {
                            id = R.id.title;
                            TextView title = rootView.findViewById(id);
                            if (title != null) {
                                // The root is cast to LinearLayout only after all five children
                                // are found, so a root of another type fails here with
                                // ClassCastException rather than with the missing-view error.
                                return new CommonDialogBinding((LinearLayout) rootView, btDivider,
                                        btLeft, btRight, content, title);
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
