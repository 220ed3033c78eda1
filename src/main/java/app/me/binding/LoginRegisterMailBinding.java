/*
 * Binds the activity_login_register_mail layout, exposing its FrameLayout root together with a
 * BaseTitleLayout and a LoginMailRegisterView found by id. inflate builds the view tree and hands
 * it to bind. bind checks baseTitleLayout, then registerView, and throws on the first one absent.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.LoginMailRegisterView;

public final class LoginRegisterMailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  @NonNull
  public final LoginMailRegisterView registerView;

  private LoginRegisterMailBinding(@NonNull FrameLayout rootView,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull LoginMailRegisterView registerView) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.registerView = registerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false gives the root layout params from parent
    // without adding it. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_login_register_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegisterMailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If baseTitleLayout is found but registerView is not, id still holds R.id.registerView when
    // the block breaks, so the exception names that view. The root is cast to FrameLayout only
    // after both children are found.
    missingId: {
      id = R.id.baseTitleLayout;
      BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.registerView;
      LoginMailRegisterView registerView = rootView.findViewById(id);
      if (registerView == null) {
        break missingId;
      }

      return new LoginRegisterMailBinding((FrameLayout) rootView, baseTitleLayout, registerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
