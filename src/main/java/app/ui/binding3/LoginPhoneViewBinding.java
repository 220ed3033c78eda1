/*
 * Wraps the activity_login_bind_phone layout, whose only required child is a LoginPhoneView; the
 * top view must be a LinearLayout. inflate inflates the layout and passes its top view to bind,
 * which either finds that child and returns the binding or throws with the child's resource name.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.view.LoginPhoneView;
import com.elterio.cyvotec.R;

public final class LoginPhoneViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LoginPhoneView loginPhoneView;

    private LoginPhoneViewBinding(@NonNull LinearLayout linearLayout, @NonNull LoginPhoneView loginPhoneView) {
        this.root = linearLayout;
        this.loginPhoneView = loginPhoneView;
    }

    @NonNull
    public static LoginPhoneViewBinding bind(@NonNull View view) {
        // With a single lookup there is no running id variable; the same constant is used both for
        // the search and for the error message.
        LoginPhoneView loginPhoneView = (LoginPhoneView) view.findViewById(R.id.loginPhoneView);
        if (loginPhoneView != null) {
            // The root cast happens only once the child is found, so a root of another class
            // throws ClassCastException here.
            return new LoginPhoneViewBinding((LinearLayout) view, loginPhoneView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.loginPhoneView)));
    }

    @NonNull
    public static LoginPhoneViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LoginPhoneViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflated top view is what reaches bind; attachToParent true
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_login_bind_phone, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
