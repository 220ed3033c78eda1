/*
 * Binds the layout_drum_seek_view layout, exposing its ConstraintLayout root and eight required
 * children, among them an EditText, an ArcSeekBar and three TextView views. Callers get an
 * instance from inflate or bind. inflate always delegates to bind after creating the root. bind
 * either returns a fully populated holder or throws, so no field on a returned object is null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.ArcSeekBar;
import com.elterio.enyamusic.tools.R;

public final class DrumSeekViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type instead of
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText bpmEt;

  @NonNull
  public final View centerView;

  @NonNull
  public final RelativeLayout ivTap;

  @NonNull
  public final LinearLayout llBpm;

  @NonNull
  public final ArcSeekBar seek;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvBpmLabel;

  @NonNull
  public final TextView tvTap;

  private DrumSeekViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText bpmEt,
      @NonNull View centerView, @NonNull RelativeLayout ivTap, @NonNull LinearLayout llBpm,
      @NonNull ArcSeekBar seek, @NonNull TextView tvBpm, @NonNull TextView tvBpmLabel,
      @NonNull TextView tvTap) {
    this.rootView = rootView;
    this.bpmEt = bpmEt;
    this.centerView = centerView;
    this.ivTap = ivTap;
    this.llBpm = llBpm;
    this.seek = seek;
    this.tvBpm = tvBpm;
    this.tvBpmLabel = tvBpmLabel;
    this.tvTap = tvTap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumSeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumSeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching even when a parent is given, so the addView below is
    // the only attach. The returned view is the layout's own root, which bind then searches.
    View root = inflater.inflate(R.layout.layout_drum_seek_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumSeekViewBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one id variable, and the failure path reads it, so each assignment must
    // come before its findViewById.
    missingId: {
      id = R.id.bpmEt;
      EditText bpmEt = rootView.findViewById(id);
      if (bpmEt == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.iv_tap;
      // findViewById's generic result is cast to RelativeLayout here, so a different view class
      // under iv_tap throws ClassCastException in bind.
      RelativeLayout ivTap = rootView.findViewById(id);
      if (ivTap == null) {
        break missingId;
      }

      id = R.id.ll_bpm;
      LinearLayout llBpm = rootView.findViewById(id);
      if (llBpm == null) {
        break missingId;
      }

      id = R.id.seek;
      ArcSeekBar seek = rootView.findViewById(id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      TextView tvBpm = rootView.findViewById(id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tvBpmLabel;
      TextView tvBpmLabel = rootView.findViewById(id);
      if (tvBpmLabel == null) {
        break missingId;
      }

      id = R.id.tv_tap;
      TextView tvTap = rootView.findViewById(id);
      if (tvTap == null) {
        break missingId;
      }

      return new DrumSeekViewBinding((ConstraintLayout) rootView, bpmEt, centerView, ivTap, llBpm,
          seek, tvBpm, tvBpmLabel, tvTap);
    }
    // getResourceName turns the int id into its package-qualified name. For example, a missing
    // seek yields a message ending in id/seek.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
