/*
 * View binding for the activity_feed_back layout, a LinearLayout root holding a title bar, an
 * error view, a commit row and a web view with progress. bind looks up each child by id and throws
 * as soon as one is absent, so all four public fields are non-null on any binding it returns.
 * inflate builds the layout and sends it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.common.widget.webview.WebProgressView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;

public final class ActivityFeedBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTitleLayout baseTitleLayout;

    @NonNull
    public final EnyaDefaultErrorView enyaErrorView;

    @NonNull
    public final LinearLayout llCommit;

    @NonNull
    public final WebProgressView webView;

    private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
            @NonNull BaseTitleLayout baseTitleLayout, @NonNull EnyaDefaultErrorView enyaErrorView,
            @NonNull LinearLayout llCommit, @NonNull WebProgressView webView) {
        this.rootView = rootView;
        this.baseTitleLayout = baseTitleLayout;
        this.enyaErrorView = enyaErrorView;
        this.llCommit = llCommit;
        this.webView = webView;
    }

    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // Setting id before each lookup is what makes the reported id correct. The lookups run
            // in this order, so when several views are absent the earliest one is named.
            id = R.id.baseTitleLayout;
            BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
            if (baseTitleLayout == null) {
                break missingId;
            }

            id = R.id.enya_error_view;
            EnyaDefaultErrorView enyaErrorView = rootView.findViewById(id);
            if (enyaErrorView == null) {
                break missingId;
            }

            id = R.id.llCommit;
            LinearLayout llCommit = rootView.findViewById(id);
            if (llCommit == null) {
                break missingId;
            }

            id = R.id.webView;
            WebProgressView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityFeedBackBinding((LinearLayout) rootView, baseTitleLayout,
                    enyaErrorView, llCommit, webView);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        // For example, an absent commit row ends in id/llCommit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
