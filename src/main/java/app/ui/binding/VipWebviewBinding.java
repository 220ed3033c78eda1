/*
 * Binds a layout whose root is itself the error view, with a WebProgressView nested inside it.
 * bind takes the error view straight from the root and finds the web view by id, so enyaErrorView
 * and getRoot always return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.common.widget.webview.WebProgressView;

public final class VipWebviewBinding implements ViewBinding {
    @NonNull
    private final EnyaDefaultErrorView rootView;

    @NonNull
    public final EnyaDefaultErrorView enyaErrorView;

    @NonNull
    public final WebProgressView webView;

    private VipWebviewBinding(@NonNull EnyaDefaultErrorView rootView, @NonNull EnyaDefaultErrorView enyaErrorView,
            @NonNull WebProgressView webView) {
        this.rootView = rootView;
        this.enyaErrorView = enyaErrorView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public EnyaDefaultErrorView getRoot() {
        return rootView;
    }

    @NonNull
    public static VipWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater give the root layout params that match that
        // parent; the root is attached on the next step only when attachToParent is set.
        View root = inflater.inflate(R.layout.view_vip_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipWebviewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast runs before id is assigned; a wrong root type throws ClassCastException
            // here, which leaves the method before id could be read.
            EnyaDefaultErrorView enyaErrorView = (EnyaDefaultErrorView) rootView;

            // This is the only lookup that can fail, so any missing-view error names the resource
            // for R.id.webView.
            id = R.id.webView;
            WebProgressView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new VipWebviewBinding((EnyaDefaultErrorView) rootView, enyaErrorView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
