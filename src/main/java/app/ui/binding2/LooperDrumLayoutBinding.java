/*
 * Binds the looper drum panel layout: a FrameLayout root with an ImageView, a name LinearLayout
 * and its TextView, a settings LinearLayout, a volume SeekBar and a delete FrameLayout. inflate
 * builds the tree from the layout resource and hands it to bind, which finds the six children by
 * id in field order. An id that is not found stops the lookups and produces a NullPointerException
 * naming it, so every field of a returned binding is set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class LooperDrumLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView drumIv;

  @NonNull
  public final LinearLayout drumNameLl;

  @NonNull
  public final TextView drumNameTv;

  @NonNull
  public final LinearLayout drumSettingTv;

  @NonNull
  public final SeekBar drumVolumeSb;

  @NonNull
  public final FrameLayout ivDrumDelete;

  private LooperDrumLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView drumIv,
      @NonNull LinearLayout drumNameLl, @NonNull TextView drumNameTv,
      @NonNull LinearLayout drumSettingTv, @NonNull SeekBar drumVolumeSb,
      @NonNull FrameLayout ivDrumDelete) {
    this.rootView = rootView;
    this.drumIv = drumIv;
    this.drumNameLl = drumNameLl;
    this.drumNameTv = drumNameTv;
    this.drumSettingTv = drumSettingTv;
    this.drumVolumeSb = drumVolumeSb;
    this.ivDrumDelete = ivDrumDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LooperDrumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LooperDrumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this panel's root itself. A true attachToParent then calls addView on
    // parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.looper_drum_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LooperDrumLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.drum_iv;
      ImageView drumIv = (ImageView) rootView.findViewById(id);
      if (drumIv == null) {
        break missingId;
      }

      id = R.id.drum_name_ll;
      LinearLayout drumNameLl = (LinearLayout) rootView.findViewById(id);
      if (drumNameLl == null) {
        break missingId;
      }

      id = R.id.drum_name_tv;
      TextView drumNameTv = (TextView) rootView.findViewById(id);
      if (drumNameTv == null) {
        break missingId;
      }

      id = R.id.drum_setting_tv;
      // The view under this id must be a LinearLayout, or a ClassCastException escapes instead of
      // the missing-view error; the same holds for the FrameLayout cast at iv_drum_delete.
      LinearLayout drumSettingTv = (LinearLayout) rootView.findViewById(id);
      if (drumSettingTv == null) {
        break missingId;
      }

      id = R.id.drum_volume_sb;
      SeekBar drumVolumeSb = (SeekBar) rootView.findViewById(id);
      if (drumVolumeSb == null) {
        break missingId;
      }

      id = R.id.iv_drum_delete;
      FrameLayout ivDrumDelete = (FrameLayout) rootView.findViewById(id);
      if (ivDrumDelete == null) {
        break missingId;
      }

      return new LooperDrumLayoutBinding((FrameLayout) rootView, drumIv, drumNameLl, drumNameTv,
          drumSettingTv, drumVolumeSb, ivDrumDelete);
    }
    // For example, if drum_name_ll and drum_volume_sb were both missing, the break at drum_name_ll
    // leaves id there. Only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
