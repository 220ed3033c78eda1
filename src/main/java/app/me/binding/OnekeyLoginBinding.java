/*
 * Gives typed access to the quick-login screen: a FrameLayout root holding a LinearLayout, three
 * ImageViews and a FullVideoView. inflate loads the layout and hands the root to bind. bind finds
 * the five children by id in a fixed order and returns the binding only when all of them are
 * present. The first absent child stops the process with a NullPointerException that names its id.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.FullVideoView;

public final class OnekeyLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private OnekeyLoginBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llLoginWechat,
      @NonNull ImageView loginEmail, @NonNull ImageView loginPhone, @NonNull ImageView loginPwd,
      @NonNull FullVideoView videoView) {
    this.rootView = rootView;
    this.llLoginWechat = llLoginWechat;
    this.loginEmail = loginEmail;
    this.loginPhone = loginPhone;
    this.loginPwd = loginPwd;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnekeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnekeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; a non-null parent only sets layout params, and the
    // flag below decides attachment.
    View root = inflater.inflate(R.layout.layout_onekey_login, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnekeyLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked in the order llLoginWechat, loginEmail, loginPhone, loginPwd, videoView, so the
      // earliest missing view in this list is the one reported.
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
      // The video view is looked up last, so a layout missing it still passes the four earlier
      // checks before failing.
      FullVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a FrameLayout.
      return new OnekeyLoginBinding((FrameLayout) rootView, llLoginWechat, loginEmail, loginPhone,
          loginPwd, videoView);
    }
    // The failing id is turned into its full resource name; for example, a missing loginPwd gives
    // a message that ends with loginPwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
