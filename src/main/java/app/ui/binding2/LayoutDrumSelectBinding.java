/*
 * Binds the layout_drum_select layout, exposing a LinearLayout root with five required children: a
 * Banner, a RecyclerView, a FrameLayout, an ImageView and a TextView. The inflate overloads create
 * the root and pass it to bind. bind resolves each child by id and fails with NullPointerException
 * naming the first absent one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.youth.banner.Banner;

public final class LayoutDrumSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a Banner under drumBanner; any other class there fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final Banner drumBanner;

  @NonNull
  public final RecyclerView drumRv;

  @NonNull
  public final FrameLayout flTryListen;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final TextView tvTotalMidi;

  private LayoutDrumSelectBinding(@NonNull LinearLayout rootView, @NonNull Banner drumBanner,
      @NonNull RecyclerView drumRv, @NonNull FrameLayout flTryListen,
      @NonNull ImageView ivOpenVip, @NonNull TextView tvTotalMidi) {
    this.rootView = rootView;
    this.drumBanner = drumBanner;
    this.drumRv = drumRv;
    this.flTryListen = flTryListen;
    this.ivOpenVip = ivOpenVip;
    this.tvTotalMidi = tvTotalMidi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attach, so the root has no parent layout params
   * until it is added elsewhere.
   */
  @NonNull
  public static LayoutDrumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below, and only when requested.
    View root = inflater.inflate(R.layout.layout_drum_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrumSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump straight to the error path, with id still set
    // to the child that was not found.
    missingId: {
      id = R.id.drumBanner;
      Banner drumBanner = rootView.findViewById(id);
      if (drumBanner == null) {
        break missingId;
      }

      id = R.id.drumRv;
      RecyclerView drumRv = rootView.findViewById(id);
      if (drumRv == null) {
        break missingId;
      }

      id = R.id.fl_try_listen;
      FrameLayout flTryListen = rootView.findViewById(id);
      if (flTryListen == null) {
        break missingId;
      }

      id = R.id.iv_open_vip;
      ImageView ivOpenVip = rootView.findViewById(id);
      if (ivOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_total_midi;
      TextView tvTotalMidi = rootView.findViewById(id);
      if (tvTotalMidi == null) {
        break missingId;
      }

      // All five children are non-null at this point. The cast needs the inflated root itself to
      // be a LinearLayout.
      return new LayoutDrumSelectBinding((LinearLayout) rootView, drumBanner, drumRv, flTryListen,
          ivOpenVip, tvTotalMidi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
