/*
 * Holds typed references to the ten views of the activity_about layout plus its LinearLayout root,
 * so callers use fields instead of repeated lookups. Callers either call inflate, which builds the
 * layout, adds it to a parent if asked and then calls bind, or call bind directly on a view tree
 * they already have. bind resolves every view before building the object, so an instance exists
 * only when all lookups succeeded. Otherwise it throws a NullPointerException naming the first
 * absent id. All fields are final and set once in the private constructor.
 */
package app.ui.binding3;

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

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.cyvotec.R;

public final class AboutBinding implements ViewBinding {
  /**
   * The same object the whole tree was bound from. bind casts it to LinearLayout, so a root of
   * another type fails with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final BaseTitleLayout baseTitle;

  @NonNull
  public final FrameLayout checkAppVersion;

  @NonNull
  public final TextView checkAppVersionStatus;

  @NonNull
  public final FrameLayout goToAppMarket;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView newAppVersionImg;

  @NonNull
  public final TextView tvProtocolPermit;

  @NonNull
  public final TextView tvProtocolPrivacy;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private AboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appNameTv,
      @NonNull BaseTitleLayout baseTitle, @NonNull FrameLayout checkAppVersion,
      @NonNull TextView checkAppVersionStatus, @NonNull FrameLayout goToAppMarket,
      @NonNull ImageView ivAbout, @NonNull ImageView newAppVersionImg,
      @NonNull TextView tvProtocolPermit, @NonNull TextView tvProtocolPrivacy,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.baseTitle = baseTitle;
    this.checkAppVersion = checkAppVersion;
    this.checkAppVersionStatus = checkAppVersionStatus;
    this.goToAppMarket = goToAppMarket;
    this.ivAbout = ivAbout;
    this.newAppVersionImg = newAppVersionImg;
    this.tvProtocolPermit = tvProtocolPermit;
    this.tvProtocolPrivacy = tvProtocolPrivacy;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false leaves
    // attaching to the explicit addView below. With attachToParent true and a null parent, that
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appNameTv;
      TextView appNameTv = rootView.findViewById(id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.base_title;
      BaseTitleLayout baseTitle = rootView.findViewById(id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.check_app_version;
      FrameLayout checkAppVersion = rootView.findViewById(id);
      if (checkAppVersion == null) {
        break missingId;
      }

      id = R.id.check_app_version_status;
      TextView checkAppVersionStatus = rootView.findViewById(id);
      if (checkAppVersionStatus == null) {
        break missingId;
      }

      id = R.id.go_to_app_market;
      FrameLayout goToAppMarket = rootView.findViewById(id);
      if (goToAppMarket == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = rootView.findViewById(id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.new_app_version_img;
      ImageView newAppVersionImg = rootView.findViewById(id);
      if (newAppVersionImg == null) {
        break missingId;
      }

      id = R.id.tv_protocol_permit;
      TextView tvProtocolPermit = rootView.findViewById(id);
      if (tvProtocolPermit == null) {
        break missingId;
      }

      id = R.id.tv_protocol_privacy;
      TextView tvProtocolPrivacy = rootView.findViewById(id);
      if (tvProtocolPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. Each findViewById result is cast to
      // its field type by assignment, so a view with a matching id but another class throws
      // ClassCastException instead of being reported as missing.
      return new AboutBinding((LinearLayout) rootView, appNameTv, baseTitle, checkAppVersion,
          checkAppVersionStatus, goToAppMarket, ivAbout, newAppVersionImg, tvProtocolPermit,
          tvProtocolPrivacy, tvVersion);
    }
    // id still holds the value from the failed lookup. For example, if appNameTv and base_title
    // were found but check_app_version was not, this resolves the third id to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
