/*
 * Wraps a layout whose root is itself a single ImageView. The inflate overloads inflate it and
 * pass the root to bind, which does no id lookup and simply casts the root, so rootView and
 * ivDevice always refer to the same view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

import java.util.Objects;

public final class DeviceImageItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivDevice;

  private DeviceImageItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivDevice) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it solely through addView.
    View root = inflater.inflate(R.layout.item_device_img_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceImageItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root that is not an ImageView throws
    // ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");
    ImageView iv_device = (ImageView) rootView;

    return new DeviceImageItemBinding((ImageView) rootView, iv_device);
  }
}
