/*
 * Gives typed access to the views of the fragment_drum_flower_setting layout, whose root must be a
 * LinearLayout. inflate builds the tree without attaching it, adds it to the parent only when
 * asked, then calls bind. bind walks a fixed list of ten ids in order and stops at the first one
 * that findViewById cannot resolve. Either every view is found and a binding holding all of them
 * is returned, or a NullPointerException naming the missing id is thrown. The binding holds only
 * these references and keeps no other state.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.cyvotec.R;

public final class DrumFlowerSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. Kept private, so callers reach the root through the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so the lookup accepts any view type under this id.
   */
  @NonNull
  public final View baseLineView;

  /**
   * Looked up under enya_error_view. The XML ids in bind do not always match the field names, and
   * the error message reports the XML id, not the field name.
   */
  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final RelativeLayout flTip;

  @NonNull
  public final LinearLayout musicFilterBtn;

  @NonNull
  public final ImageView musicFilterBtnSwitchImg;

  @NonNull
  public final RecyclerView rvBeat;

  @NonNull
  public final RecyclerView rvMidi;

  @NonNull
  public final TextView tvGoToBuy;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  private DrumFlowerSettingBinding(@NonNull LinearLayout rootView, @NonNull View baseLineView,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull RelativeLayout flTip,
      @NonNull LinearLayout musicFilterBtn, @NonNull ImageView musicFilterBtnSwitchImg,
      @NonNull RecyclerView rvBeat, @NonNull RecyclerView rvMidi, @NonNull TextView tvGoToBuy,
      @NonNull TextView tvSave, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.baseLineView = baseLineView;
    this.enyaErrorView = enyaErrorView;
    this.flTip = flTip;
    this.musicFilterBtn = musicFilterBtn;
    this.musicFilterBtnSwitchImg = musicFilterBtnSwitchImg;
    this.rvBeat = rvBeat;
    this.rvMidi = rvMidi;
    this.tvGoToBuy = tvGoToBuy;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumFlowerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumFlowerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself. Attaching happens only in the branch below, which
    // calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.fragment_drum_flower_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumFlowerSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseLineView;
      View baseLineView = rootView.findViewById(id);
      if (baseLineView == null) {
        break missingId;
      }

      id = R.id.enya_error_view;
      // findViewById is generic, so this assignment casts. A view with this id but of another type
      // throws ClassCastException here, not the missing-view exception.
      EnyaDefaultErrorView enyaErrorView = rootView.findViewById(id);
      if (enyaErrorView == null) {
        break missingId;
      }

      id = R.id.flTip;
      RelativeLayout flTip = rootView.findViewById(id);
      if (flTip == null) {
        break missingId;
      }

      id = R.id.musicFilterBtn;
      LinearLayout musicFilterBtn = rootView.findViewById(id);
      if (musicFilterBtn == null) {
        break missingId;
      }

      id = R.id.musicFilterBtnSwitchImg;
      ImageView musicFilterBtnSwitchImg = rootView.findViewById(id);
      if (musicFilterBtnSwitchImg == null) {
        break missingId;
      }

      id = R.id.rv_beat;
      // Both RecyclerViews are required, so a layout lacking either rv_beat or rv_midi makes every
      // bind of it throw.
      RecyclerView rvBeat = rootView.findViewById(id);
      if (rvBeat == null) {
        break missingId;
      }

      id = R.id.rv_midi;
      RecyclerView rvMidi = rootView.findViewById(id);
      if (rvMidi == null) {
        break missingId;
      }

      id = R.id.tv_go_to_buy;
      TextView tvGoToBuy = rootView.findViewById(id);
      if (tvGoToBuy == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after all ten lookups, so a missing child is reported
      // before a wrong root type is.
      return new DrumFlowerSettingBinding((LinearLayout) rootView, baseLineView, enyaErrorView,
          flTip, musicFilterBtn, musicFilterBtnSwitchImg, rvBeat, rvMidi, tvGoToBuy, tvSave, tvTip);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so a missing rv_midi is reported by its rv_midi entry rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
