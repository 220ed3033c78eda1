/*
 * Binds R.layout.layout_onekey_login, whose root is a FrameLayout, and exposes five children: a
 * LinearLayout, three ImageViews and a FullVideoView. The constructor is private, so an instance
 * exists only after bind has found all five ids under the root. Both inflate overloads send their
 * freshly inflated view through that same check.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.view.FullVideoView;
import com.elterio.cyvotec.R;

public final class OnekeyLoginBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the LinearLayout roots of the other bindings here, because bind
   * casts the root view to FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * findViewById's generic result is cast on assignment in bind. The view carrying this id must
   * therefore be a LinearLayout or a subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llLoginWechat;

  @NonNull
  public final ImageView loginEmail;

  @NonNull
  public final ImageView loginPhone;

  @NonNull
  public final ImageView loginPwd;

  @NonNull
  public final FullVideoView videoView;

  private OnekeyLoginBinding(@NonNull FrameLayout root, @NonNull LinearLayout llLoginWechat,
      @NonNull ImageView loginEmail, @NonNull ImageView loginPhone, @NonNull ImageView loginPwd,
      @NonNull FullVideoView videoView) {
    this.root = root;
    this.llLoginWechat = llLoginWechat;
    this.loginEmail = loginEmail;
    this.loginPhone = loginPhone;
    this.loginPwd = loginPwd;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnekeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnekeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_onekey_login, parent, false);
    // addView runs after inflation, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnekeyLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are resolved in this order. If loginPhone and videoView are both missing, the
      // exception names loginPhone.
      id = R.id.llLoginWechat;
      LinearLayout llLoginWechat = rootView.findViewById(id);
      if (llLoginWechat == null) {
        break missingId;
      }

      id = R.id.loginEmail;
      ImageView loginEmail = rootView.findViewById(id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.loginPhone;
      ImageView loginPhone = rootView.findViewById(id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.loginPwd;
      ImageView loginPwd = rootView.findViewById(id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.videoView;
      FullVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new OnekeyLoginBinding((FrameLayout) rootView, llLoginWechat, loginEmail, loginPhone,
          loginPwd, videoView);
    }
    // The numeric id is turned into its resource name for the message. The last id assigned before
    // the break is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
