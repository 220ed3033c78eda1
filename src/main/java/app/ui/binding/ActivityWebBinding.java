/*
 * Gives typed access to the activity_web layout's title bar, error view and progress web view
 * through one holder object. Inflation creates the tree, attaches it to a parent only on request,
 * and then defers to bind. Bind looks up each child in a fixed order and stops at the first one it
 * cannot find. The exception names that view, so a layout missing two of these views reports only
 * the earlier one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.common.widget.webview.WebProgressView;

public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTitleLayout baseTitle;

    @NonNull
    public final EnyaDefaultErrorView enyaErrorView;

    @NonNull
    public final WebProgressView webView;

    private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleLayout baseTitle,
            @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull WebProgressView webView) {
        this.rootView = rootView;
        this.baseTitle = baseTitle;
        this.enyaErrorView = enyaErrorView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand keeps the inflater from attaching the
        // view itself. It also means parent may be null only while attachToParent is false.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run base_title, then enya_error_view, then webView. If base_title and
        // webView are both absent, only base_title is reported, because id is not reassigned after
        // the first break.
        missingId: {
            id = R.id.base_title;
            BaseTitleLayout baseTitle = (BaseTitleLayout) rootView.findViewById(id);
            if (baseTitle == null) {
                break missingId;
            }

            id = R.id.enya_error_view;
            // The findViewById results are cast to these widget types, so a view with this ID but
            // a different class fails with ClassCastException rather than this method's message.
            EnyaDefaultErrorView enyaErrorView = (EnyaDefaultErrorView) rootView.findViewById(id);
            if (enyaErrorView == null) {
                break missingId;
            }

            id = R.id.webView;
            WebProgressView webView = (WebProgressView) rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast fails after all three child lookups
            // have already passed.
            return new ActivityWebBinding((LinearLayout) rootView, baseTitle, enyaErrorView,
                    webView);
        }
        // Only reached through a break, so id is the resource whose lookup returned null;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
