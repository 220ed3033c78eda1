/*
 * Binds the metronome controller layout, rooted at a LinearLayout, giving typed references to
 * nineteen child views, among them a bpm edit field, a MusicToolSeekBar and a volume SeekBar.
 * inflate produces the view tree, and bind resolves each child once in a fixed order, so later
 * code reads fields instead of searching the tree. Any child missing from the layout makes bind
 * throw before a binding exists, so all nineteen fields are non-null on every instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.views.MusicToolSeekBar;

public final class MetronomeControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addMetroBtn;

  @NonNull
  public final EditText bpmEt;

  @NonNull
  public final FrameLayout flBeatCount;

  @NonNull
  public final FrameLayout flGuide;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final FrameLayout flRhythm;

  /**
   * Declared as a TextView, so the layout must place a TextView or a subclass at this id; bind
   * casts the lookup result to this type.
   */
  @NonNull
  public final TextView ivPlayStatus;

  @NonNull
  public final ImageView ivQie;

  @NonNull
  public final ImageView ivRhythm;

  /**
   * Declared as a RelativeLayout, so only ViewGroup and RelativeLayout methods are reachable
   * through this field.
   */
  @NonNull
  public final RelativeLayout ivTap;

  @NonNull
  public final LinearLayout llTeachVideo;

  /**
   * Typed as MusicToolSeekBar, so its API comes from that class; seekVolume below is a separate
   * plain SeekBar object.
   */
  @NonNull
  public final MusicToolSeekBar metroBpmSeekBar;

  @NonNull
  public final FrameLayout minusMetroBtn;

  @NonNull
  public final SeekBar seekVolume;

  @NonNull
  public final ImageView tapFingerImg;

  @NonNull
  public final TextView tvBeatCount;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvBpmRange;

  @NonNull
  public final TextView tvTap;

  /**
   * Takes the root plus nineteen children in the same order that bind looks them up. Because many
   * arguments share a type, swapping two would still compile but bind the wrong view, so the order
   * must match when a field is added.
   */
  private MetronomeControllerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addMetroBtn, @NonNull EditText bpmEt,
      @NonNull FrameLayout flBeatCount, @NonNull FrameLayout flGuide,
      @NonNull FrameLayout flPlay, @NonNull FrameLayout flRhythm,
      @NonNull TextView ivPlayStatus, @NonNull ImageView ivQie, @NonNull ImageView ivRhythm,
      @NonNull RelativeLayout ivTap, @NonNull LinearLayout llTeachVideo,
      @NonNull MusicToolSeekBar metroBpmSeekBar, @NonNull FrameLayout minusMetroBtn,
      @NonNull SeekBar seekVolume, @NonNull ImageView tapFingerImg, @NonNull TextView tvBeatCount,
      @NonNull TextView tvBpm, @NonNull TextView tvBpmRange, @NonNull TextView tvTap) {
    this.rootView = rootView;
    this.addMetroBtn = addMetroBtn;
    this.bpmEt = bpmEt;
    this.flBeatCount = flBeatCount;
    this.flGuide = flGuide;
    this.flPlay = flPlay;
    this.flRhythm = flRhythm;
    this.ivPlayStatus = ivPlayStatus;
    this.ivQie = ivQie;
    this.ivRhythm = ivRhythm;
    this.ivTap = ivTap;
    this.llTeachVideo = llTeachVideo;
    this.metroBpmSeekBar = metroBpmSeekBar;
    this.minusMetroBtn = minusMetroBtn;
    this.seekVolume = seekVolume;
    this.tapFingerImg = tapFingerImg;
    this.tvBeatCount = tvBeatCount;
    this.tvBpm = tvBpm;
    this.tvBpmRange = tvBpmRange;
    this.tvTap = tvTap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetronomeControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetronomeControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind gets the layout root. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.metronome_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetronomeControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nineteen steps sets id, searches the root and its descendants with findViewById,
    // and breaks out on null. For example, if the layout lost fl_play, the first four lookups
    // succeed, the fifth sets id to the fl_play id and breaks, and the exception names that id.
    missingId: {
      id = R.id.addMetroBtn;
      FrameLayout addMetroBtn = rootView.findViewById(id);
      if (addMetroBtn == null) {
        break missingId;
      }

      id = R.id.bpmEt;
      EditText bpmEt = rootView.findViewById(id);
      if (bpmEt == null) {
        break missingId;
      }

      id = R.id.fl_beat_count;
      FrameLayout flBeatCount = rootView.findViewById(id);
      if (flBeatCount == null) {
        break missingId;
      }

      id = R.id.fl_guide;
      FrameLayout flGuide = rootView.findViewById(id);
      if (flGuide == null) {
        break missingId;
      }

      id = R.id.fl_play;
      FrameLayout flPlay = rootView.findViewById(id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.fl_rhythm;
      FrameLayout flRhythm = rootView.findViewById(id);
      if (flRhythm == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      TextView ivPlayStatus = rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_qie;
      ImageView ivQie = rootView.findViewById(id);
      if (ivQie == null) {
        break missingId;
      }

      id = R.id.iv_rhythm;
      ImageView ivRhythm = rootView.findViewById(id);
      if (ivRhythm == null) {
        break missingId;
      }

      id = R.id.iv_tap;
      RelativeLayout ivTap = rootView.findViewById(id);
      if (ivTap == null) {
        break missingId;
      }

      id = R.id.ll_teach_video;
      LinearLayout llTeachVideo = rootView.findViewById(id);
      if (llTeachVideo == null) {
        break missingId;
      }

      id = R.id.metroBpmSeekBar;
      MusicToolSeekBar metroBpmSeekBar = rootView.findViewById(id);
      if (metroBpmSeekBar == null) {
        break missingId;
      }

      id = R.id.minusMetroBtn;
      FrameLayout minusMetroBtn = rootView.findViewById(id);
      if (minusMetroBtn == null) {
        break missingId;
      }

      id = R.id.seekVolume;
      SeekBar seekVolume = rootView.findViewById(id);
      if (seekVolume == null) {
        break missingId;
      }

      id = R.id.tapFingerImg;
      ImageView tapFingerImg = rootView.findViewById(id);
      if (tapFingerImg == null) {
        break missingId;
      }

      id = R.id.tv_beat_count;
      TextView tvBeatCount = rootView.findViewById(id);
      if (tvBeatCount == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      TextView tvBpm = rootView.findViewById(id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_bpm_range;
      TextView tvBpmRange = rootView.findViewById(id);
      if (tvBpmRange == null) {
        break missingId;
      }

      id = R.id.tv_tap;
      TextView tvTap = rootView.findViewById(id);
      if (tvTap == null) {
        break missingId;
      }

      // All nineteen lookups succeeded here. The cast of the root to LinearLayout still throws
      // ClassCastException if bind was given a root of another type.
      return new MetronomeControllerBinding((LinearLayout) rootView, addMetroBtn, bpmEt,
          flBeatCount, flGuide, flPlay, flRhythm, ivPlayStatus, ivQie, ivRhythm, ivTap,
          llTeachVideo, metroBpmSeekBar, minusMetroBtn, seekVolume, tapFingerImg, tvBeatCount, tvBpm,
          tvBpmRange, tvTap);
    }
    // Reached only through break, so id is the first missing one; later ids were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
