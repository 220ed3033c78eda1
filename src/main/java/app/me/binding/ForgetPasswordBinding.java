/*
 * Wraps the activity_login_forget_password layout, whose root is a single LoginSendCodeView,
 * exposed both as the root and as sendCodeView. Both inflate overloads go through bind, which
 * casts the root without any id lookup.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.LoginSendCodeView;

/**
 * 忘记密码
 */
public final class ForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LoginSendCodeView root;

  @NonNull
  public final LoginSendCodeView sendCodeView;

  private ForgetPasswordBinding(@NonNull LoginSendCodeView root,
      @NonNull LoginSendCodeView sendCodeView) {
    this.root = root;
    this.sendCodeView = sendCodeView;
  }

  @Override
  @NonNull
  public LoginSendCodeView getRoot() {
    return root;
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordBinding bind(@NonNull View rootView) {
    // Checks the argument directly, since there are no child lookups to fail with a named id. A
    // null root throws a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a LoginSendCodeView, this cast throws a ClassCastException.
    LoginSendCodeView sendCodeView = (LoginSendCodeView) rootView;

    return new ForgetPasswordBinding((LoginSendCodeView) rootView, sendCodeView);
  }
}
