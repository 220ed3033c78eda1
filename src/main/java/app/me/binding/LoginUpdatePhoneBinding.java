/*
 * Binds the activity_login_update_phone layout: a LinearLayout root holding one LoginPhoneView
 * looked up by id. inflate creates the tree and passes it to bind, which is the only path that
 * performs the lookup and calls the constructor.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.LoginPhoneView;

public final class LoginUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginPhoneView loginPhoneView;

  private LoginUpdatePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LoginPhoneView loginPhoneView) {
    this.rootView = rootView;
    this.loginPhoneView = loginPhoneView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here but is not attached to by the inflater. The manual
    // addView below runs only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginUpdatePhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single required child, the only failure path carries R.id.loginPhoneView into the
    // exception message. A root that is not a LinearLayout fails instead at the cast with
    // ClassCastException.
    missingId: {
      id = R.id.loginPhoneView;
      LoginPhoneView loginPhoneView = rootView.findViewById(id);
      if (loginPhoneView == null) {
        break missingId;
      }

      return new LoginUpdatePhoneBinding((LinearLayout) rootView, loginPhoneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
