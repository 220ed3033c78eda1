/*
 * Wraps an inflated device-list layout in an object holding typed references to its LinearLayout
 * root and five children: a title bar, an error view, an image, a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child once and calls the private constructor only when all five are found, so an
 * instance that exists never holds a null reference. Callers then use getRoot and the public final
 * fields.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final ImageView ivChangeForNew;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private ActivityMyDeviceBinding(@NonNull LinearLayout root,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull EnyaDefaultErrorView enyaErrorView,
      @NonNull ImageView ivChangeForNew, @NonNull RecyclerView rvDevice,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.root = root;
    this.baseTitleLayout = baseTitleLayout;
    this.enyaErrorView = enyaErrorView;
    this.ivChangeForNew = ivChangeForNew;
    this.rvDevice = rvDevice;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container, and false
    // leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // inflated root, not the parent, is what reaches bind. If attachToParent is true, parent must
    // be non-null or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDeviceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.baseTitleLayout;
      BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.enya_error_view;
      EnyaDefaultErrorView enyaErrorView = rootView.findViewById(id);
      if (enyaErrorView == null) {
        break missingId;
      }

      id = R.id.ivChangeForNew;
      ImageView ivChangeForNew = rootView.findViewById(id);
      if (ivChangeForNew == null) {
        break missingId;
      }

      id = R.id.rvDevice;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout. It runs only after all
      // five lookups succeed, so a wrong root type shows up as a ClassCastException rather than a
      // missing-ID error.
      return new ActivityMyDeviceBinding((LinearLayout) rootView, baseTitleLayout, enyaErrorView,
          ivChangeForNew, rvDevice, srlRefresh);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // turns that number into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
