/*
 * Binds the two TextViews of view_my_device_audit_failed under a LinearLayout root. The inflate
 * overloads feed bind, which checks both ids in order and either builds the instance or throws,
 * naming the first one missing.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class DeviceAuditFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Looked up by R.id.ivClose. bind assigns the findViewById result to a TextView, so a layout
   * element of another type fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvUpdate;

  private DeviceAuditFailedBinding(@NonNull LinearLayout root, @NonNull TextView ivClose,
      @NonNull TextView tvUpdate) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeviceAuditFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAuditFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The explicit addView below attaches instead, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_my_device_audit_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAuditFailedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      TextView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type.
      return new DeviceAuditFailedBinding((LinearLayout) rootView, ivClose, tvUpdate);
    }
    // If ivClose is found but tvUpdate is not, id is R.id.tvUpdate, and its full resource name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
