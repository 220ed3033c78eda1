/*
 * Binds the looper_title_right_layout layout, a LinearLayout with two TextViews reached through
 * listIv and saveIv. Inflation ends in bind, which requires both children and otherwise throws
 * naming the one it could not find.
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

public final class LooperTitleRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed TextView, so the view under list_iv must be a TextView or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final TextView listIv;

    @NonNull
    public final TextView saveIv;

    /**
     * Private; bind is the only caller and has already rejected null children.
     */
    private LooperTitleRightBinding(@NonNull LinearLayout rootView, @NonNull TextView listIv,
            @NonNull TextView saveIv) {
        this.rootView = rootView;
        this.listIv = listIv;
        this.saveIv = saveIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LooperTitleRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LooperTitleRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent; attaching is left to addView so the
        // returned root is this layout, not parent.
        View root = inflater.inflate(R.layout.looper_title_right_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LooperTitleRightBinding bind(@NonNull View rootView) {
        // Breaking out of missingId leaves id holding the view that was not found.
        int id;
        missingId: {
            // list_iv is checked before save_iv, so it is the one reported when both are missing.
            id = R.id.list_iv;
            TextView listIv = rootView.findViewById(id);
            if (listIv == null) {
                break missingId;
            }

            id = R.id.save_iv;
            TextView saveIv = rootView.findViewById(id);
            if (saveIv == null) {
                break missingId;
            }

            // The root cast comes after both lookups, so missing children are reported before a
            // wrong root type.
            return new LooperTitleRightBinding((LinearLayout) rootView, listIv, saveIv);
        }
        // Example: if save_iv is missing, listIv is found, id stays R.id.save_iv, and the message
        // ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
