/*
 * Gives typed access to the email login screen: a FrameLayout root holding a BaseTitleLayout and a
 * LoginMailView. inflate loads the layout and passes the root to bind. bind looks up the title bar
 * and then the login view, and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
import com.elterio.enyamusic.me.view.LoginMailView;

public final class LoginMailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  /**
   * The login view found by id under the root.
   */
  @NonNull
  public final LoginMailView mailLoginView;

  private LoginMailBinding(@NonNull FrameLayout rootView,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull LoginMailView mailLoginView) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.mailLoginView = mailLoginView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; a non-null parent contributes only layout params.
    View root = inflater.inflate(R.layout.activity_login_mail, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The title bar is checked first, so if both views are missing, the message names
      // baseTitleLayout.
      id = R.id.baseTitleLayout;
      BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.mailLoginView;
      LoginMailView mailLoginView = rootView.findViewById(id);
      if (mailLoginView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a FrameLayout.
      return new LoginMailBinding((FrameLayout) rootView, baseTitleLayout, mailLoginView);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
