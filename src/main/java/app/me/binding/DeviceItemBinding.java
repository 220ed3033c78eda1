/*
 * Holds typed references to the views of the item_my_device layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind. bind finds each required child by
 * id under the root, casts the root to FrameLayout and passes everything to the private
 * constructor. A missing child aborts with an exception naming its id. All fields are final and
 * set once, so an instance stays tied to the one view tree it was built from.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class DeviceItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than as
   * a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final ImageView ivStateError;

  @NonNull
  public final TextView tvApplyService;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvDeviceTime;

  @NonNull
  public final TextView tvEditOder;

  @NonNull
  public final TextView tvGoService;

  @NonNull
  public final TextView tvLookServiceDetail;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final TextView tvServiceing;

  /**
   * Typed as plain View, so only base View methods are available on it.
   */
  @NonNull
  public final View vServiceing;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here;
   * the arguments follow the alphabetical order of the lookups.
   */
  private DeviceItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDevice,
      @NonNull ImageView ivDeviceState, @NonNull ImageView ivStateError,
      @NonNull TextView tvApplyService, @NonNull TextView tvCopy, @NonNull TextView tvDeviceMac,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceState,
      @NonNull TextView tvDeviceTime, @NonNull TextView tvEditOder, @NonNull TextView tvGoService,
      @NonNull TextView tvLookServiceDetail, @NonNull TextView tvRenewal,
      @NonNull TextView tvServiceing, @NonNull View vServiceing) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivDeviceState = ivDeviceState;
    this.ivStateError = ivStateError;
    this.tvApplyService = tvApplyService;
    this.tvCopy = tvCopy;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceState = tvDeviceState;
    this.tvDeviceTime = tvDeviceTime;
    this.tvEditOder = tvEditOder;
    this.tvGoService = tvGoService;
    this.tvLookServiceDetail = tvLookServiceDetail;
    this.tvRenewal = tvRenewal;
    this.tvServiceing = tvServiceing;
    this.vServiceing = vServiceing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is available to build layout params for the root, and the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that the returned view is the layout root, which bind
    // needs; attaching with true would return the parent instead.
    View root = inflater.inflate(R.layout.item_my_device, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the exception
    // code; a successful run never leaves the block normally because it ends in a return.
    missingId: {
      id = R.id.ivDevice;
      // Lookups run in this fixed order, so if several views are missing only the first is
      // reported; with tvCopy and tvRenewal both absent, id still holds R.id.tvCopy when the block
      // is left.
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ivDeviceState;
      ImageView ivDeviceState = rootView.findViewById(id);
      if (ivDeviceState == null) {
        break missingId;
      }

      id = R.id.ivStateError;
      ImageView ivStateError = rootView.findViewById(id);
      if (ivStateError == null) {
        break missingId;
      }

      id = R.id.tvApplyService;
      TextView tvApplyService = rootView.findViewById(id);
      if (tvApplyService == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDeviceMac;
      TextView tvDeviceMac = rootView.findViewById(id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceState;
      TextView tvDeviceState = rootView.findViewById(id);
      if (tvDeviceState == null) {
        break missingId;
      }

      id = R.id.tvDeviceTime;
      TextView tvDeviceTime = rootView.findViewById(id);
      if (tvDeviceTime == null) {
        break missingId;
      }

      id = R.id.tvEditOder;
      TextView tvEditOder = rootView.findViewById(id);
      if (tvEditOder == null) {
        break missingId;
      }

      id = R.id.tvGoService;
      TextView tvGoService = rootView.findViewById(id);
      if (tvGoService == null) {
        break missingId;
      }

      id = R.id.tvLookServiceDetail;
      TextView tvLookServiceDetail = rootView.findViewById(id);
      if (tvLookServiceDetail == null) {
        break missingId;
      }

      id = R.id.tvRenewal;
      TextView tvRenewal = rootView.findViewById(id);
      if (tvRenewal == null) {
        break missingId;
      }

      id = R.id.tvServiceing;
      TextView tvServiceing = rootView.findViewById(id);
      if (tvServiceing == null) {
        break missingId;
      }

      id = R.id.vServiceing;
      View vServiceing = rootView.findViewById(id);
      if (vServiceing == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when every child
      // was found.
      return new DeviceItemBinding((FrameLayout) rootView, ivDevice, ivDeviceState, ivStateError,
          tvApplyService, tvCopy, tvDeviceMac, tvDeviceName, tvDeviceState, tvDeviceTime,
          tvEditOder, tvGoService, tvLookServiceDetail, tvRenewal, tvServiceing, vServiceing);
    }
    // getResourceName turns the numeric id saved before the failed lookup into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
