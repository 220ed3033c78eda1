/*
 * Gives typed access to the views of the foot_step_device_title_connect_view_layout layout: a
 * green and a red dot image, a FrameLayout panel and the LinearLayout root. inflate inflates the
 * layout and passes the root to bind, which resolves the three children by id in a fixed order and
 * throws on the first one missing. The root is exposed twice, through getRoot and as
 * footStepDevicePanel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class FootStepDeviceTitleConnectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView footDeviceSplashGreenDotView;

  @NonNull
  public final ImageView footDeviceSplashRedDotView;

  /**
   * Same object as root; bind assigns it by casting the root rather than by an id lookup, so no
   * missing-view error can come from it.
   */
  @NonNull
  public final LinearLayout footStepDevicePanel;

  @NonNull
  public final FrameLayout footStepRedDotPanel;

  private FootStepDeviceTitleConnectViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView footDeviceSplashGreenDotView,
      @NonNull ImageView footDeviceSplashRedDotView, @NonNull LinearLayout footStepDevicePanel,
      @NonNull FrameLayout footStepRedDotPanel) {
    this.root = rootView;
    this.footDeviceSplashGreenDotView = footDeviceSplashGreenDotView;
    this.footDeviceSplashRedDotView = footDeviceSplashRedDotView;
    this.footStepDevicePanel = footStepDevicePanel;
    this.footStepRedDotPanel = footStepRedDotPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FootStepDeviceTitleConnectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootStepDeviceTitleConnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.foot_step_device_title_connect_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootStepDeviceTitleConnectViewBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup control breaks to the lines after this block with id still set to the
    // failing id, which is turned into a resource name for the message.
    missingId: {
      id = R.id.footDeviceSplashGreenDotView;
      ImageView footDeviceSplashGreenDotView = rootView.findViewById(id);
      if (footDeviceSplashGreenDotView == null) {
        break missingId;
      }

      id = R.id.footDeviceSplashRedDotView;
      ImageView footDeviceSplashRedDotView = rootView.findViewById(id);
      if (footDeviceSplashRedDotView == null) {
        break missingId;
      }

      // The root view itself is the device panel.
      LinearLayout footStepDevicePanel = (LinearLayout) rootView;

      id = R.id.footStepRedDotPanel;
      FrameLayout footStepRedDotPanel = rootView.findViewById(id);
      if (footStepRedDotPanel == null) {
        break missingId;
      }

      return new FootStepDeviceTitleConnectViewBinding((LinearLayout) rootView,
          footDeviceSplashGreenDotView, footDeviceSplashRedDotView, footStepDevicePanel,
          footStepRedDotPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
