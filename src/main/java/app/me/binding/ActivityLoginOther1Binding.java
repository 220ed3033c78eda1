/*
 * Binds the views of layout activity_login_other1 to typed fields under a LinearLayout root. The
 * inflate methods build the view tree and pass its root to bind. bind looks up seven views by ID,
 * in a fixed order, and either builds the instance through the private constructor or throws a
 * NullPointerException naming the first view it could not find. Callers then reach each view
 * through the public final fields, which are never reassigned.
 */
package app.me.binding;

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
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.LoginPhoneView;
import com.elterio.enyamusic.me.view.LoginPwdView;

public final class ActivityLoginOther1Binding implements ViewBinding {
  /**
   * Same object that bind received as rootView, cast to LinearLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Each public field is assigned once in the constructor from a lookup in bind that has already
   * been checked for null, so callers need no null checks.
   */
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

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private ActivityLoginOther1Binding(@NonNull LinearLayout root,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull ImageView loginEmail,
      @NonNull LoginPhoneView loginPhoneView, @NonNull LoginPwdView loginPwdView,
      @NonNull ImageView loginWechat, @NonNull TextView tvChangeTab, @NonNull TextView tvSelectTab) {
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

  /**
   * findViewById searches the whole subtree under rootView. Lookups run in declaration order and
   * the first null stops the search, so if both baseTitleLayout and loginEmail are absent, only
   * baseTitleLayout is named in the exception.
   */
  @NonNull
  public static ActivityLoginOther1Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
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

      // The cast runs only after all seven lookups succeed, and it throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new ActivityLoginOther1Binding((LinearLayout) rootView, baseTitleLayout, loginEmail,
          loginPhoneView, loginPwdView, loginWechat, tvChangeTab, tvSelectTab);
    }
    // Reached only through a break, so id still holds the ID of the absent view, and its resource
    // name makes the message point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityLoginOther1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOther1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. With true, LayoutInflater would
    // return the parent instead, and bind would then search from the parent. The parent is given
    // only so that layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.activity_login_other1, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
