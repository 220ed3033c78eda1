/*
 * Wraps the inflated activity_login_new_pwd layout, whose root is itself a LoginNewPwdView, so
 * getRoot and newPwdView both hand back that one view. The inflate overloads create the view
 * hierarchy and pass it to bind, which only casts the root and needs no child lookups.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.LoginNewPwdView;

public final class ActivityLoginNewPwdBinding implements ViewBinding {
  @NonNull
  private final LoginNewPwdView rootView;

  @NonNull
  public final LoginNewPwdView newPwdView;

  private ActivityLoginNewPwdBinding(@NonNull LoginNewPwdView rootView,
      @NonNull LoginNewPwdView newPwdView) {
    this.rootView = rootView;
    this.newPwdView = newPwdView;
  }

  @Override
  @NonNull
  public LoginNewPwdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the returned view is the
    // layout's own root and not the parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login_new_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewPwdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LoginNewPwdView newPwdView = (LoginNewPwdView) rootView;

    return new ActivityLoginNewPwdBinding((LoginNewPwdView) rootView, newPwdView);
  }
}
