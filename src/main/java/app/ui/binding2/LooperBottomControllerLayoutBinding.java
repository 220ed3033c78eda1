/*
 * Binds the looper_bottom_controller_layout layout, exposing its RelativeLayout root and six
 * required children: two LinearLayout containers, three TextView views and an ImageView. inflate
 * builds the view tree and delegates to bind. bind resolves the children in declaration order and
 * constructs the holder only once every one is found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class LooperBottomControllerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bpmLl;

  @NonNull
  public final TextView bpmTv;

  /**
   * Typed as TextView, so the view under delete_iv must be a TextView or a subclass; otherwise
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TextView deleteIv;

  @NonNull
  public final LinearLayout metronomeLl;

  /**
   * Likewise typed as ImageView, so the view under play_fl must be of that class.
   */
  @NonNull
  public final ImageView playFl;

  @NonNull
  public final TextView tvMetronome;

  private LooperBottomControllerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bpmLl, @NonNull TextView bpmTv, @NonNull TextView deleteIv,
      @NonNull LinearLayout metronomeLl, @NonNull ImageView playFl,
      @NonNull TextView tvMetronome) {
    this.rootView = rootView;
    this.bpmLl = bpmLl;
    this.bpmTv = bpmTv;
    this.deleteIv = deleteIv;
    this.metronomeLl = metronomeLl;
    this.playFl = playFl;
    this.tvMetronome = tvMetronome;
  }

  /**
   * Returns the RelativeLayout root so callers can use its layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LooperBottomControllerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LooperBottomControllerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the root gets the parent's layout params yet is added only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.looper_bottom_controller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LooperBottomControllerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If both bpm_ll and tv_metronome are missing, the message names bpm_ll, because the checks
    // stop at the first null.
    missingId: {
      id = R.id.bpm_ll;
      LinearLayout bpmLl = rootView.findViewById(id);
      if (bpmLl == null) {
        break missingId;
      }

      id = R.id.bpm_tv;
      TextView bpmTv = rootView.findViewById(id);
      if (bpmTv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      TextView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.metronome_ll;
      LinearLayout metronomeLl = rootView.findViewById(id);
      if (metronomeLl == null) {
        break missingId;
      }

      id = R.id.play_fl;
      ImageView playFl = rootView.findViewById(id);
      if (playFl == null) {
        break missingId;
      }

      id = R.id.tv_metronome;
      TextView tvMetronome = rootView.findViewById(id);
      if (tvMetronome == null) {
        break missingId;
      }

      return new LooperBottomControllerLayoutBinding((RelativeLayout) rootView, bpmLl, bpmTv,
          deleteIv, metronomeLl, playFl, tvMetronome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
