/*
 * Holds typed references to the activity_vip_center layout's root and its single web view, so
 * callers need no lookups of their own. Both inflate overloads build the view tree and pass it to
 * bind, which either builds the holder or throws naming the absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.VipWebView;

public final class ActivityVipCenterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final VipWebView vipWebView;

    private ActivityVipCenterBinding(@NonNull RelativeLayout rootView,
            @NonNull VipWebView vipWebView) {
        this.rootView = rootView;
        this.vipWebView = vipWebView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the inflater can derive the root's layout
        // params from it; the add happens in the next step. If attach is true and parent is null,
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipCenterBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // holding the view that was not found.
        missingId: {
            id = R.id.vipWebView;
            VipWebView vipWebView = (VipWebView) rootView.findViewById(id);
            if (vipWebView == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the view handed to bind is not a
            // RelativeLayout.
            return new ActivityVipCenterBinding((RelativeLayout) rootView, vipWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
