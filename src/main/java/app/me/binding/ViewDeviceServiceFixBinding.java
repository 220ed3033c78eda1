/*
 * Binds the view_device_service_fix layout: a ConstraintLayout root holding three TextViews and a
 * WebView, all resolved by id. inflate builds the tree and always finishes in bind, which checks
 * the children in order. bind throws a NullPointerException naming the first one absent, so a
 * returned binding holds four non-null children.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class ViewDeviceServiceFixBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webView;

    private ViewDeviceServiceFixBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvTitle,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvCommit = tvCommit;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout itself, narrowing the View type that ViewBinding declares.
        return rootView;
    }

    @NonNull
    public static ViewDeviceServiceFixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDeviceServiceFixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params; attaching is done by addView,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_device_service_fix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDeviceServiceFixBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Each id is set just before its lookup, so a break leaves it on the child that failed. If
        // tv_cancel, tv_commit and tv_title resolve but webView does not, the message names
        // webView.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = rootView.findViewById(id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new ViewDeviceServiceFixBinding((ConstraintLayout) rootView, tvCancel, tvCommit,
                    tvTitle, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
