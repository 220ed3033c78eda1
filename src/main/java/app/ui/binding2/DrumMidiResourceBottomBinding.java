/*
 * Binds a bottom panel layout with a ConstraintLayout root holding enyaErrorView, flTryListen,
 * ivOpenVip, two RecyclerViews, srlRefresh and tvTotalMidi. Both inflate overloads end in bind,
 * which looks up the seven child views by id one after another and stops at the first null. A
 * binding therefore exists only when every view is present. The views are kept in public final
 * fields, and getRoot returns the ConstraintLayout for placing in a container.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.tools.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DrumMidiResourceBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final FrameLayout flTryListen;

  @NonNull
  public final ImageView ivOpenVip;

  /**
   * rvMidi and rvStyle share the RecyclerView type, so only their ids tell them apart; swapping
   * the ids in bind would still compile but bind the lists the wrong way round.
   */
  @NonNull
  public final RecyclerView rvMidi;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvTotalMidi;

  private DrumMidiResourceBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull FrameLayout flTryListen,
      @NonNull ImageView ivOpenVip, @NonNull RecyclerView rvMidi, @NonNull RecyclerView rvStyle,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvTotalMidi) {
    this.rootView = rootView;
    this.enyaErrorView = enyaErrorView;
    this.flTryListen = flTryListen;
    this.ivOpenVip = ivOpenVip;
    this.rvMidi = rvMidi;
    this.rvStyle = rvStyle;
    this.srlRefresh = srlRefresh;
    this.tvTotalMidi = tvTotalMidi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumMidiResourceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumMidiResourceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that only the explicit addView attaches it; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_drum_midi_resource_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumMidiResourceBottomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id and fails below.
    int id;
    // Seven lookups in a fixed order; for example, if rv_style and tv_total_midi are both missing,
    // the block exits at rv_style and that is the name reported.
    missingId: {
      id = R.id.enya_error_view;
      EnyaDefaultErrorView enyaErrorView = (EnyaDefaultErrorView) rootView.findViewById(id);
      if (enyaErrorView == null) {
        break missingId;
      }

      id = R.id.fl_try_listen;
      FrameLayout flTryListen = (FrameLayout) rootView.findViewById(id);
      if (flTryListen == null) {
        break missingId;
      }

      id = R.id.iv_open_vip;
      ImageView ivOpenVip = (ImageView) rootView.findViewById(id);
      if (ivOpenVip == null) {
        break missingId;
      }

      id = R.id.rv_midi;
      RecyclerView rvMidi = (RecyclerView) rootView.findViewById(id);
      if (rvMidi == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = (RecyclerView) rootView.findViewById(id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      // The cast assumes the view under srlRefresh is the refresh layout class; any other type
      // fails with ClassCastException, not the missing-view error.
      SmartRefreshLayout srlRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_total_midi;
      TextView tvTotalMidi = (TextView) rootView.findViewById(id);
      if (tvTotalMidi == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new DrumMidiResourceBottomBinding((ConstraintLayout) rootView, enyaErrorView,
          flTryListen, ivOpenVip, rvMidi, rvStyle, srlRefresh, tvTotalMidi);
    }
    // Only a break reaches here, so id is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
