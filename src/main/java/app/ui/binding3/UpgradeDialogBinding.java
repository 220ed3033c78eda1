/*
 * Gives typed access to the fourteen views of the app_upgrade_dialog layout, whose root is a
 * RelativeLayout. The views are two title TextViews, a message, the close, install and i_know
 * TextViews, a divider, a ProgressBar with an indicator TextView, a dialogRl RelativeLayout and
 * five LinearLayout panels. inflate builds the tree and hands its root to bind, which looks up
 * every view by id in a fixed order and throws on the first missing one, so a returned binding is
 * fully populated. The binding holds only these final references and keeps no other state.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class UpgradeDialogBinding implements ViewBinding {
    /**
     * Held as a RelativeLayout because bind casts the root to that type. A layout with another
     * root type fails with ClassCastException, but only after all lookups succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View btnDividerView;

    @NonNull
    public final TextView closeBtn;

    /**
     * Found by id like the other children, so it is a separate RelativeLayout from rootView unless
     * the root itself carries the dialogRl id.
     */
    @NonNull
    public final RelativeLayout dialogRl;

    /**
     * The only ProgressBar field. The lookup's generic return type is inferred from this type, so
     * a view of another class under that id fails with ClassCastException in bind.
     */
    @NonNull
    public final ProgressBar downloadProgressBar;

    @NonNull
    public final LinearLayout downloadProgressBarPanel;

    @NonNull
    public final TextView downloadProgressIndicator;

    @NonNull
    public final LinearLayout downloadTipsPanel;

    @NonNull
    public final LinearLayout downloadingInstallPanel;

    @NonNull
    public final LinearLayout downloadingPanel;

    @NonNull
    public final TextView iKnowBtn;

    @NonNull
    public final TextView installBtn;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView titleTv2;

    private UpgradeDialogBinding(@NonNull RelativeLayout rootView, @NonNull View btnDividerView,
            @NonNull TextView closeBtn, @NonNull RelativeLayout dialogRl,
            @NonNull ProgressBar downloadProgressBar,
            @NonNull LinearLayout downloadProgressBarPanel,
            @NonNull TextView downloadProgressIndicator,
            @NonNull LinearLayout downloadTipsPanel,
            @NonNull LinearLayout downloadingInstallPanel,
            @NonNull LinearLayout downloadingPanel, @NonNull TextView iKnowBtn,
            @NonNull TextView installBtn, @NonNull TextView message, @NonNull TextView titleTv,
            @NonNull TextView titleTv2) {
        this.rootView = rootView;
        this.btnDividerView = btnDividerView;
        this.closeBtn = closeBtn;
        this.dialogRl = dialogRl;
        this.downloadProgressBar = downloadProgressBar;
        this.downloadProgressBarPanel = downloadProgressBarPanel;
        this.downloadProgressIndicator = downloadProgressIndicator;
        this.downloadTipsPanel = downloadTipsPanel;
        this.downloadingInstallPanel = downloadingInstallPanel;
        this.downloadingPanel = downloadingPanel;
        this.iKnowBtn = iKnowBtn;
        this.installBtn = installBtn;
        this.message = message;
        this.titleTv = titleTv;
        this.titleTv2 = titleTv2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form: there is no parent and no attach, so the root is left detached and
        // gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the returned view is the dialog root. With true, the inflater
        // would return the parent, and the cast in bind would apply to the wrong view.
        View root = inflater.inflate(R.layout.app_upgrade_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeDialogBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so that the first missing view can be reported.
        int id;
        // Fourteen lookups share one exit. Each failure breaks here with id still set to the view
        // that failed, so the message below names exactly that view.
        missingId: {
            id = R.id.btnDividerView;
            View btnDividerView = rootView.findViewById(id);
            if (btnDividerView == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            TextView closeBtn = rootView.findViewById(id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.dialogRl;
            RelativeLayout dialogRl = rootView.findViewById(id);
            if (dialogRl == null) {
                break missingId;
            }

            id = R.id.downloadProgressBar;
            ProgressBar downloadProgressBar = rootView.findViewById(id);
            if (downloadProgressBar == null) {
                break missingId;
            }

            id = R.id.downloadProgressBarPanel;
            LinearLayout downloadProgressBarPanel = rootView.findViewById(id);
            if (downloadProgressBarPanel == null) {
                break missingId;
            }

            id = R.id.downloadProgressIndicator;
            TextView downloadProgressIndicator = rootView.findViewById(id);
            if (downloadProgressIndicator == null) {
                break missingId;
            }

            id = R.id.downloadTipsPanel;
            LinearLayout downloadTipsPanel = rootView.findViewById(id);
            if (downloadTipsPanel == null) {
                break missingId;
            }

            id = R.id.downloadingInstallPanel;
            LinearLayout downloadingInstallPanel = rootView.findViewById(id);
            if (downloadingInstallPanel == null) {
                break missingId;
            }

            id = R.id.downloadingPanel;
            LinearLayout downloadingPanel = rootView.findViewById(id);
            if (downloadingPanel == null) {
                break missingId;
            }

            // Ids mix naming styles, camelCase above and snake_case from here, and each lookup
            // must use the exact id from the layout.
            id = R.id.i_know_btn;
            TextView iKnowBtn = rootView.findViewById(id);
            if (iKnowBtn == null) {
                break missingId;
            }

            id = R.id.install_btn;
            TextView installBtn = rootView.findViewById(id);
            if (installBtn == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title_Tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.title_Tv2;
            TextView titleTv2 = rootView.findViewById(id);
            if (titleTv2 == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. Argument order must match the
            // constructor's parameter order, because several arguments share a type, such as the
            // nine TextViews.
            return new UpgradeDialogBinding((RelativeLayout) rootView, btnDividerView, closeBtn,
                    dialogRl, downloadProgressBar, downloadProgressBarPanel, downloadProgressIndicator,
                    downloadTipsPanel, downloadingInstallPanel, downloadingPanel, iKnowBtn,
                    installBtn, message, titleTv, titleTv2);
        }
        // For example, if downloadingPanel is absent but every earlier view exists, id holds
        // R.id.downloadingPanel and the message ends with id/downloadingPanel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
