/*
 * Binds the system-message screen: a LinearLayout root with a title bar, a message RecyclerView,
 * and edit, select-all and delete controls, each exposed as a final non-null field. inflate builds
 * the screen layout and hands it to bind, which resolves the eight children by id in a fixed order
 * and throws on the first one that is absent. A returned instance therefore always has all fields
 * set, and getRoot hands the LinearLayout to whatever hosts the screen.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;

public final class MessageSystemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTitleLayout baseTitle;

    @NonNull
    public final CardView cvDelete;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llSelectAll;

    @NonNull
    public final RecyclerView rvMessage;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvSelect;

    /**
     * Private, so it is reached only from bind, after each argument has passed its null check.
     */
    private MessageSystemBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleLayout baseTitle,
                                 @NonNull CardView cvDelete, @NonNull ImageView ivSelect,
                                 @NonNull LinearLayout llSelectAll, @NonNull RecyclerView rvMessage,
                                 @NonNull TextView tvDelete, @NonNull TextView tvEdit,
                                 @NonNull TextView tvSelect) {
        this.rootView = rootView;
        this.baseTitle = baseTitle;
        this.cvDelete = cvDelete;
        this.ivSelect = ivSelect;
        this.llSelectAll = llSelectAll;
        this.rvMessage = rvMessage;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvSelect = tvSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root gets no parent layout params.
     */
    @NonNull
    public static MessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater, so attaching is done here through addView only when asked. A
     * null parent with attachToParent true fails on that addView.
     */
    @NonNull
    public static MessageSystemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_message_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageSystemBinding bind(@NonNull View rootView) {
        int id;
        // On any null lookup the break leaves id set to the id that failed. For example, with
        // base_title present but cv_delete missing, id is R.id.cv_delete, and the checks for
        // iv_select and later ids never run.
        missingId:
        {
            id = R.id.base_title;
            com.elterio.enyamusic.common.widget.BaseTitleLayout baseTitle =
                    rootView.findViewById(id);
            if (baseTitle == null) {
                break missingId;
            }

            id = R.id.cv_delete;
            androidx.cardview.widget.CardView cvDelete = rootView.findViewById(id);
            if (cvDelete == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_select_all;
            LinearLayout llSelectAll = rootView.findViewById(id);
            if (llSelectAll == null) {
                break missingId;
            }

            id = R.id.rv_message;
            androidx.recyclerview.widget.RecyclerView rvMessage = rootView.findViewById(id);
            if (rvMessage == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = rootView.findViewById(id);
            if (tvSelect == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new MessageSystemBinding((LinearLayout) rootView, baseTitle, cvDelete, ivSelect,
                    llSelectAll, rvMessage, tvDelete, tvEdit, tvSelect);
        }
        // getResourceName turns the int id back into its readable package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
