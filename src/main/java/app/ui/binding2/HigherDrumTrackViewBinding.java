/*
 * Binds the views of layout view_higher_drum_track to typed final fields under a LinearLayout
 * root. Callers get an instance from inflate, which inflates the layout without attaching it and
 * passes the root to bind, or from bind on a view inflated elsewhere. bind looks up twelve child
 * views by id in a fixed order and throws NullPointerException naming the first one missing. A
 * returned binding therefore holds only non-null views, and no field changes after construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class HigherDrumTrackViewBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field below is the result of one findViewById in bind, stored by the constructor
   * and never reassigned.
   */
  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flMinus;

  @NonNull
  public final FrameLayout flTrackName;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final LinearLayout llCountOpt;

  @NonNull
  public final ProgressBar pbTrack;

  @NonNull
  public final TextView tvBeatName;

  @NonNull
  public final TextView tvLoopCount;

  @NonNull
  public final TextView tvMidiLabel;

  @NonNull
  public final TextView tvTrackLabel;

  @NonNull
  public final TextView tvTrackName;

  /**
   * Private so that only bind creates instances, after it has checked all twelve children for
   * null; the constructor does no checking of its own.
   */
  private HigherDrumTrackViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdd,
      @NonNull FrameLayout flMinus, @NonNull FrameLayout flTrackName, @NonNull ImageView ivAdd,
      @NonNull ImageView ivMinus, @NonNull LinearLayout llCountOpt, @NonNull ProgressBar pbTrack,
      @NonNull TextView tvBeatName, @NonNull TextView tvLoopCount, @NonNull TextView tvMidiLabel,
      @NonNull TextView tvTrackLabel, @NonNull TextView tvTrackName) {
    this.rootView = rootView;
    this.flAdd = flAdd;
    this.flMinus = flMinus;
    this.flTrackName = flTrackName;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.llCountOpt = llCountOpt;
    this.pbTrack = pbTrack;
    this.tvBeatName = tvBeatName;
    this.tvLoopCount = tvLoopCount;
    this.tvMidiLabel = tvMidiLabel;
    this.tvTrackLabel = tvTrackLabel;
    this.tvTrackName = tvTrackName;
  }

  /**
   * Satisfies ViewBinding with a LinearLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static HigherDrumTrackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it supplies the root's layout params; attachToParent must be false
   * when parent is null, or addView on null throws NullPointerException.
   */
  @NonNull
  public static HigherDrumTrackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this returns the layout's own root for bind, rather than the
    // parent that a true value would return.
    View root = inflater.inflate(R.layout.view_higher_drum_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view holding these ids; a root that is not a LinearLayout makes the final cast
   * throw ClassCastException.
   */
  @NonNull
  public static HigherDrumTrackViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it at the failing id; with iv_add and
      // tv_track_name both absent, iv_add comes first and is the one reported.
      id = R.id.fl_add;
      FrameLayout flAdd = rootView.findViewById(id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.fl_minus;
      FrameLayout flMinus = rootView.findViewById(id);
      if (flMinus == null) {
        break missingId;
      }

      id = R.id.fl_track_name;
      FrameLayout flTrackName = rootView.findViewById(id);
      if (flTrackName == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ll_count_opt;
      LinearLayout llCountOpt = rootView.findViewById(id);
      if (llCountOpt == null) {
        break missingId;
      }

      id = R.id.pb_track;
      ProgressBar pbTrack = rootView.findViewById(id);
      if (pbTrack == null) {
        break missingId;
      }

      id = R.id.tv_beat_name;
      TextView tvBeatName = rootView.findViewById(id);
      if (tvBeatName == null) {
        break missingId;
      }

      id = R.id.tv_loop_count;
      TextView tvLoopCount = rootView.findViewById(id);
      if (tvLoopCount == null) {
        break missingId;
      }

      id = R.id.tv_midi_label;
      TextView tvMidiLabel = rootView.findViewById(id);
      if (tvMidiLabel == null) {
        break missingId;
      }

      id = R.id.tv_track_label;
      TextView tvTrackLabel = rootView.findViewById(id);
      if (tvTrackLabel == null) {
        break missingId;
      }

      id = R.id.tv_track_name;
      TextView tvTrackName = rootView.findViewById(id);
      if (tvTrackName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; any break skips this return and falls
      // through to the throw.
      return new HigherDrumTrackViewBinding((LinearLayout) rootView, flAdd, flMinus, flTrackName,
          ivAdd, ivMinus, llCountOpt, pbTrack, tvBeatName, tvLoopCount, tvMidiLabel, tvTrackLabel,
          tvTrackName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
