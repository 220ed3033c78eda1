/*
 * Binds the fragment_login_pwd layout, whose root is itself a LoginPwdView, so the root and
 * loginPwdView fields hold that same object. inflate creates the tree and passes it to bind, which
 * does no child lookups.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.LoginPwdView;

public final class LoginPwdBinding implements ViewBinding {
  @NonNull
  private final LoginPwdView rootView;

  @NonNull
  public final LoginPwdView loginPwdView;

  private LoginPwdBinding(@NonNull LoginPwdView rootView, @NonNull LoginPwdView loginPwdView) {
    this.rootView = rootView;
    this.loginPwdView = loginPwdView;
  }

  @Override
  @NonNull
  public LoginPwdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPwdBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is rootView. A root
    // of any other view type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LoginPwdView loginPwdView = (LoginPwdView) rootView;

    return new LoginPwdBinding((LoginPwdView) rootView, loginPwdView);
  }
}
