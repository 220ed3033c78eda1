/*
 * Binds the activity_login_mail_update_pwd layout: a LinearLayout root holding a BaseTitleLayout
 * and a LoginMailUpdateView. inflate builds the hierarchy, and bind finds both children by id and
 * throws if either is absent. The layout resource name does not follow the class name, so look it
 * up as activity_login_mail_update_pwd.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.LoginMailUpdateView;

public final class LoginMailUpdatePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  @NonNull
  public final LoginMailUpdateView updateView;

  private LoginMailUpdatePwdBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull LoginMailUpdateView updateView) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMailUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMailUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and addView
    // attaches the returned root when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_login_mail_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMailUpdatePwdBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // baseTitleLayout is checked first, so if both children are missing the message names
      // baseTitleLayout.
      id = R.id.baseTitleLayout;
      BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.updateView;
      LoginMailUpdateView updateView = rootView.findViewById(id);
      if (updateView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LoginMailUpdatePwdBinding((LinearLayout) rootView, baseTitleLayout, updateView);
    }
    // The id still set by the break is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
