package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.common.widget.webview.WebProgressView;

import d.b.i0;
import d.b.j0;

/**
 * Holds the title layout, error view, commit panel and web view of the feedback screen. All four
 * are required.
 */
public final class ActivityFeedBackBinding implements d.i0.c_2 {
    @i0
    private final LinearLayout rootView;

    @i0
    public final BaseTitleLayout baseTitleLayout;

    @i0
    public final EnyaDefaultErrorView enyaErrorView;

    @i0
    public final LinearLayout llCommit;

    @i0
    public final WebProgressView webView;

    private ActivityFeedBackBinding(@i0 LinearLayout rootView,
            @i0 BaseTitleLayout baseTitleLayout, @i0 EnyaDefaultErrorView enyaErrorView,
            @i0 LinearLayout llCommit, @i0 WebProgressView webView) {
        this.rootView = rootView;
        this.baseTitleLayout = baseTitleLayout;
        this.enyaErrorView = enyaErrorView;
        this.llCommit = llCommit;
        this.webView = webView;
    }

    /**
     * A null rootView fails at the first findViewById. Lookups run in the order baseTitleLayout,
     * enya_error_view, llCommit, webView. The error names the first one that is absent, even if
     * later ones are absent too.
     */
    @i0
    public static ActivityFeedBackBinding bind(@i0 View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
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

            // The root must be a LinearLayout, or this cast throws after all four lookups pass.
            return new ActivityFeedBackBinding((LinearLayout) rootView, baseTitleLayout,
                    enyaErrorView, llCommit, webView);
        }
        // The message carries the full resource name of the missing id, not the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @i0
    public static ActivityFeedBackBinding inflate(@i0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @i0
    public static ActivityFeedBackBinding inflate(@i0 LayoutInflater inflater,
            @j0 ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind gets the layout root. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @i0
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
