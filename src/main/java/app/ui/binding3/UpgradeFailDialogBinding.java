/*
 * Gives typed access to the app_update_fail_dialog_layout layout: a FrameLayout root holding a
 * divider view and cancel and retry TextViews. inflate builds the tree and passes its root to
 * bind, which finds the three children by id and throws on the first missing one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class UpgradeFailDialogBinding implements ViewBinding {
    /**
     * Must be a FrameLayout: bind casts the root to that type, but only after the three lookups
     * succeed.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View btnDividerView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView retryBtn;

    private UpgradeFailDialogBinding(@NonNull FrameLayout rootView, @NonNull View btnDividerView,
            @NonNull TextView cancelBtn, @NonNull TextView retryBtn) {
        this.rootView = rootView;
        this.btnDividerView = btnDividerView;
        this.cancelBtn = cancelBtn;
        this.retryBtn = retryBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeFailDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns this layout's root, not the parent, which keeps
        // the FrameLayout cast in bind valid.
        View root = inflater.inflate(R.layout.app_update_fail_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeFailDialogBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that the first missing view can be reported.
        int id;
        // The order is divider, cancel, retry. If cancel_btn and retry_btn are both missing, the
        // message names cancel_btn only.
        missingId: {
            id = R.id.btnDividerView;
            View btnDividerView = rootView.findViewById(id);
            if (btnDividerView == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            TextView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.retry_btn;
            TextView retryBtn = rootView.findViewById(id);
            if (retryBtn == null) {
                break missingId;
            }

            // cancelBtn and retryBtn share a type, so swapping them here would still compile yet
            // bind each field to the other button.
            return new UpgradeFailDialogBinding((FrameLayout) rootView, btnDividerView, cancelBtn,
                    retryBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
