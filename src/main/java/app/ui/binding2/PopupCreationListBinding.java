/*
 * Binds popup_creation_list: a LinearLayout root holding two LinearLayouts and a TextView. inflate
 * creates the tree and calls bind; bind can also be called directly on a tree created elsewhere.
 * It looks up ll_delete, ll_edit and tv_cancel in that order and returns a binding only if all
 * three exist. Otherwise it throws a NullPointerException that names the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class PopupCreationListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final TextView tvCancel;

    private PopupCreationListBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llDelete,
            @NonNull LinearLayout llEdit,
            @NonNull TextView tvCancel
    ) {
        this.rootView = rootView;
        this.llDelete = llDelete;
        this.llEdit = llEdit;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCreationListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes are not applied, because the inflater has
        // no container to build layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCreationListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attaching is never done by the inflater here; addView below does it, which requires a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.popup_creation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCreationListBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so when both ll_edit and tv_cancel are missing,
        // the break after ll_edit reports ll_edit and tv_cancel is never searched.
        missingId:
        {
            id = R.id.ll_delete;
            LinearLayout llDelete = rootView.findViewById(id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = rootView.findViewById(id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            // The unchecked root cast means a layout whose top element is not a LinearLayout fails
            // here, after all three children have been found.
            return new PopupCreationListBinding((LinearLayout) rootView, llDelete, llEdit, tvCancel);
        }
        // getResourceName turns the stored integer into its package:type/entry name, which the
        // exception message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
