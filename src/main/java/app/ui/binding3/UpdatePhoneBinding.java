/*
 * Binds R.layout.activity_login_update_phone, exposing one LoginPhoneView under a LinearLayout
 * root. bind looks up that single id and either builds the binding or throws. Both inflate
 * overloads inflate detached, attach to the parent only on request, and then call bind.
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

public final class UpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LoginPhoneView loginPhoneView;

  private UpdatePhoneBinding(@NonNull LinearLayout root,
      @NonNull LoginPhoneView loginPhoneView) {
    this.root = root;
    this.loginPhoneView = loginPhoneView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a view that is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it below.
    View root = inflater.inflate(R.layout.activity_login_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      // With a single lookup, a failure always reports loginPhoneView.
      id = R.id.loginPhoneView;
      LoginPhoneView loginPhoneView = rootView.findViewById(id);
      if (loginPhoneView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new UpdatePhoneBinding((LinearLayout) rootView, loginPhoneView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
