/*
 * Binds layout fragment_login_phone, whose only bound view is its LoginPhoneView root. bind needs
 * no ID lookups: it checks rootView for null, casts it, and uses the same object for both fields.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.LoginPhoneView;

public final class FragmentLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final LoginPhoneView root;

  @NonNull
  public final LoginPhoneView loginPhoneView;

  private FragmentLoginPhoneBinding(@NonNull LoginPhoneView root,
      @NonNull LoginPhoneView loginPhoneView) {
    this.root = root;
    this.loginPhoneView = loginPhoneView;
  }

  @Override
  @NonNull
  public LoginPhoneView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLoginPhoneBinding bind(@NonNull View rootView) {
    // An explicit check that throws NullPointerException with the message "rootView" when bind is
    // handed null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LoginPhoneView. The field and root
    // below are the same object.
    LoginPhoneView loginPhoneView = (LoginPhoneView) rootView;

    return new FragmentLoginPhoneBinding((LoginPhoneView) rootView, loginPhoneView);
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens below, and a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
