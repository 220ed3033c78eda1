/*
 * Wraps the login screen's inflated view tree in typed, non-null fields, so callers reach each
 * child without doing their own lookups. Either inflate overload builds the tree from the
 * activity_login layout and passes the root to bind. bind looks up each child by id, stops at the
 * first one that is missing, and hands the full set to the private constructor. The root
 * FrameLayout is stored twice: as rootView, which getRoot returns, and as loginContent.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.FullVideoView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final LinearLayout loginAgree;

  @NonNull
  public final ImageView loginCenterLogoImg;

  /**
   * This is the same object as rootView, because bind takes it from the root instead of searching
   * the children, so any change to it changes the root.
   */
  @NonNull
  public final FrameLayout loginContent;

  @NonNull
  public final LinearLayout loginMail;

  @NonNull
  public final LinearLayout loginPhone;

  @NonNull
  public final LinearLayout loginPwd;

  @NonNull
  public final FullVideoView loginVideo;

  @NonNull
  public final LinearLayout loginWechat;

  @NonNull
  public final TextView protocolPermit;

  @NonNull
  public final TextView protocolPrivacy;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null once the
   * object exists.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAgree,
      @NonNull LinearLayout llProtocol, @NonNull LinearLayout loginAgree,
      @NonNull ImageView loginCenterLogoImg, @NonNull FrameLayout loginContent,
      @NonNull LinearLayout loginMail, @NonNull LinearLayout loginPhone,
      @NonNull LinearLayout loginPwd, @NonNull FullVideoView loginVideo,
      @NonNull LinearLayout loginWechat, @NonNull TextView protocolPermit,
      @NonNull TextView protocolPrivacy) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.llProtocol = llProtocol;
    this.loginAgree = loginAgree;
    this.loginCenterLogoImg = loginCenterLogoImg;
    this.loginContent = loginContent;
    this.loginMail = loginMail;
    this.loginPhone = loginPhone;
    this.loginPwd = loginPwd;
    this.loginVideo = loginVideo;
    this.loginWechat = loginWechat;
    this.protocolPermit = protocolPermit;
    this.protocolPrivacy = protocolPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, so the inflater can build the root's
    // layout params from it; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Lookups run in field order, and id always holds the latest one, so the first null breaks out
    // naming that view; if ivAgree and loginMail are both absent, only ivAgree is reported.
    missingId: {
      id = R.id.ivAgree;
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = rootView.findViewById(id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.loginAgree;
      LinearLayout loginAgree = rootView.findViewById(id);
      if (loginAgree == null) {
        break missingId;
      }

      id = R.id.loginCenterLogoImg;
      ImageView loginCenterLogoImg = rootView.findViewById(id);
      if (loginCenterLogoImg == null) {
        break missingId;
      }

      // There is no lookup here: loginContent is the root cast to FrameLayout, which throws
      // ClassCastException if the layout's root is any other view type.
      FrameLayout loginContent = (FrameLayout) rootView;

      id = R.id.loginMail;
      LinearLayout loginMail = rootView.findViewById(id);
      if (loginMail == null) {
        break missingId;
      }

      id = R.id.loginPhone;
      LinearLayout loginPhone = rootView.findViewById(id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.loginPwd;
      LinearLayout loginPwd = rootView.findViewById(id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.loginVideo;
      FullVideoView loginVideo = rootView.findViewById(id);
      if (loginVideo == null) {
        break missingId;
      }

      id = R.id.loginWechat;
      LinearLayout loginWechat = rootView.findViewById(id);
      if (loginWechat == null) {
        break missingId;
      }

      id = R.id.protocolPermit;
      TextView protocolPermit = rootView.findViewById(id);
      if (protocolPermit == null) {
        break missingId;
      }

      id = R.id.protocolPrivacy;
      TextView protocolPrivacy = rootView.findViewById(id);
      if (protocolPrivacy == null) {
        break missingId;
      }

      // This line is reached only when all eleven child lookups returned a view.
      return new ActivityLoginBinding((FrameLayout) rootView, ivAgree, llProtocol, loginAgree,
          loginCenterLogoImg, loginContent, loginMail, loginPhone, loginPwd, loginVideo,
          loginWechat, protocolPermit, protocolPrivacy);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the absent
    // view; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
