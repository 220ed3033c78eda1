/*
 * Binds the layout_drum_update_name layout, giving callers a name EditText, a title label and
 * cancel and confirm TextViews. Inflation through either overload ends in bind. bind looks up the
 * four children in order and casts the root to LinearLayout only once all are found; otherwise it
 * throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class DrumUpdateNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    /**
     * Private; instances come only from bind, so every field is non-null once constructed.
     */
    private DrumUpdateNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
            @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.etName = etName;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrumUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is created detached and keeps no parent-supplied layout
        // params; callers add it wherever they need it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrumUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires parent to be non-null, since it is used directly for
        // addView; the inflater itself never attaches.
        View root = inflater.inflate(R.layout.layout_drum_update_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrumUpdateNameBinding bind(@NonNull View rootView) {
        // Breaking out of missingId leaves id holding the view that was not found.
        int id;
        missingId: {
            // The order et_name, title, tv_cancel, tv_sure decides which id is reported when
            // several are missing: the earliest one.
            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, so a root of another type throws ClassCastException
            // only after every child lookup has passed.
            return new DrumUpdateNameBinding((LinearLayout) rootView, etName, title, tvCancel,
                    tvSure);
        }
        // Example: a layout lacking tv_cancel passes et_name and title, stops with id at
        // R.id.tv_cancel, and throws with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
