/*
 * Wraps the views of the R.layout.activity_login_other1 layout in one object: public final fields
 * give typed access to seven child views, and getRoot returns the top-level LinearLayout. Both
 * inflate overloads end in bind, and a caller that already holds an inflated view can call bind
 * directly. bind looks up each child by id once, so every field is set in the private constructor
 * and never changes afterwards.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.view.LoginPhoneView;
import com.elterio.enyamusic.me.view.LoginPwdView;
import com.elterio.cyvotec.R;

public final class LoginOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  @NonNull
  public final ImageView loginEmail;

  @NonNull
  public final LoginPhoneView loginPhoneView;

  @NonNull
  public final LoginPwdView loginPwdView;

  @NonNull
  public final ImageView loginWechat;

  @NonNull
  public final TextView tvChangeTab;

  @NonNull
  public final TextView tvSelectTab;

  private LoginOtherBinding(@NonNull LinearLayout root, @NonNull BaseTitleLayout baseTitleLayout,
      @NonNull ImageView loginEmail, @NonNull LoginPhoneView loginPhoneView,
      @NonNull LoginPwdView loginPwdView, @NonNull ImageView loginWechat,
      @NonNull TextView tvChangeTab, @NonNull TextView tvSelectTab) {
    this.root = root;
    this.baseTitleLayout = baseTitleLayout;
    this.loginEmail = loginEmail;
    this.loginPhoneView = loginPhoneView;
    this.loginPwdView = loginPwdView;
    this.loginWechat = loginWechat;
    this.tvChangeTab = tvChangeTab;
    this.tvSelectTab = tvSelectTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is neither attached nor given layout params from a
    // container, so the caller must place it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches separately. When attaching, LayoutInflater.inflate
    // returns the parent rather than the layout's own root, and bind needs that root. The parent
    // still supplies layout params. If attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_login_other1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the message names the earliest
      // one. For example, if baseTitleLayout and loginEmail are both missing, only baseTitleLayout
      // is reported.
      id = R.id.baseTitleLayout;
      BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.loginEmail;
      ImageView loginEmail = rootView.findViewById(id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.loginPhoneView;
      LoginPhoneView loginPhoneView = rootView.findViewById(id);
      if (loginPhoneView == null) {
        break missingId;
      }

      id = R.id.loginPwdView;
      LoginPwdView loginPwdView = rootView.findViewById(id);
      if (loginPwdView == null) {
        break missingId;
      }

      id = R.id.loginWechat;
      ImageView loginWechat = rootView.findViewById(id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.tvChangeTab;
      TextView tvChangeTab = rootView.findViewById(id);
      if (tvChangeTab == null) {
        break missingId;
      }

      id = R.id.tvSelectTab;
      TextView tvSelectTab = rootView.findViewById(id);
      if (tvSelectTab == null) {
        break missingId;
      }

      // The cast assumes the passed view is a LinearLayout. Any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new LoginOtherBinding((LinearLayout) rootView, baseTitleLayout, loginEmail,
          loginPhoneView, loginPwdView, loginWechat, tvChangeTab, tvSelectTab);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
