/*
 * Binds the activity_login_code layout, whose root is itself a LoginVerifyCodeView, so no child
 * lookup is done. Either inflate overload inflates the layout and passes the root to bind, which
 * casts it and stores the same object as both rootView and verifyCodeView.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.LoginVerifyCodeView;

import java.util.Objects;

public final class ActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final LoginVerifyCodeView rootView;

  @NonNull
  public final LoginVerifyCodeView verifyCodeView;

  private ActivityLoginCodeBinding(@NonNull LoginVerifyCodeView rootView,
      @NonNull LoginVerifyCodeView verifyCodeView) {
    this.rootView = rootView;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  @NonNull
  public LoginVerifyCodeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is rootView; a root
    // of another type fails on the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    LoginVerifyCodeView verifyCodeView = (LoginVerifyCodeView) rootView;

    return new ActivityLoginCodeBinding((LoginVerifyCodeView) rootView, verifyCodeView);
  }
}
