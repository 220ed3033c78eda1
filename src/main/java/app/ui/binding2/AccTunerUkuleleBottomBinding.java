/*
 * Binds the acc_tuner_ukulele_bottom_layout layout to typed fields: four TunerToneBtn views plus
 * mode, icon, layout and text views. Either inflate overload inflates the layout and passes its
 * root to bind. bind can also be called on a view already inflated from a matching layout. bind
 * resolves each required child by ID in a fixed order and either returns a fully populated
 * instance or throws, so no field of a returned binding is ever null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.tuner.TunerToneBtn;

public final class AccTunerUkuleleBottomBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout when it constructs the binding, so a root of
   * another type throws ClassCastException, and it does so only after all child lookups have
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TunerToneBtn accTunerToneBtnA;

  @NonNull
  public final TunerToneBtn accTunerToneBtnC;

  @NonNull
  public final TunerToneBtn accTunerToneBtnE;

  @NonNull
  public final TunerToneBtn accTunerToneBtnG;

  @NonNull
  public final ConstraintLayout clMode;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivJita;

  @NonNull
  public final LinearLayout llTeachVideo;

  @NonNull
  public final TextView tvModeName;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is the only way to build an instance; each reference is stored as given.
   */
  private AccTunerUkuleleBottomBinding(@NonNull ConstraintLayout root,
      @NonNull TunerToneBtn accTunerToneBtnA, @NonNull TunerToneBtn accTunerToneBtnC,
      @NonNull TunerToneBtn accTunerToneBtnE, @NonNull TunerToneBtn accTunerToneBtnG,
      @NonNull ConstraintLayout clMode, @NonNull FrameLayout flBottom, @NonNull ImageView ivIcon,
      @NonNull ImageView ivJita, @NonNull LinearLayout llTeachVideo, @NonNull TextView tvModeName,
      @NonNull TextView tvTips) {
    this.root = root;
    this.accTunerToneBtnA = accTunerToneBtnA;
    this.accTunerToneBtnC = accTunerToneBtnC;
    this.accTunerToneBtnE = accTunerToneBtnE;
    this.accTunerToneBtnG = accTunerToneBtnG;
    this.clMode = clMode;
    this.flBottom = flBottom;
    this.ivIcon = ivIcon;
    this.ivJita = ivJita;
    this.llTeachVideo = llTeachVideo;
    this.tvModeName = tvModeName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view stays detached.
   */
  @NonNull
  public static AccTunerUkuleleBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static AccTunerUkuleleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout parameters. Passing false stops the inflater
    // from attaching, which would make it return the parent instead of the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.acc_tuner_ukulele_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccTunerUkuleleBottomBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // Any missing view breaks out of this labeled block and skips the return; lookups stop at the
    // first miss, so only one missing ID is reported.
    missingId: {
      id = R.id.acc_tuner_tone_btn_a;
      TunerToneBtn accTunerToneBtnA = (TunerToneBtn) rootView.findViewById(id);
      if (accTunerToneBtnA == null) {
        break missingId;
      }

      id = R.id.acc_tuner_tone_btn_c;
      TunerToneBtn accTunerToneBtnC = (TunerToneBtn) rootView.findViewById(id);
      if (accTunerToneBtnC == null) {
        break missingId;
      }

      id = R.id.acc_tuner_tone_btn_e;
      TunerToneBtn accTunerToneBtnE = (TunerToneBtn) rootView.findViewById(id);
      if (accTunerToneBtnE == null) {
        break missingId;
      }

      id = R.id.acc_tuner_tone_btn_g;
      TunerToneBtn accTunerToneBtnG = (TunerToneBtn) rootView.findViewById(id);
      if (accTunerToneBtnG == null) {
        break missingId;
      }

      id = R.id.cl_mode;
      ConstraintLayout clMode = (ConstraintLayout) rootView.findViewById(id);
      if (clMode == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = (FrameLayout) rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_jita;
      ImageView ivJita = (ImageView) rootView.findViewById(id);
      if (ivJita == null) {
        break missingId;
      }

      id = R.id.ll_teach_video;
      LinearLayout llTeachVideo = (LinearLayout) rootView.findViewById(id);
      if (llTeachVideo == null) {
        break missingId;
      }

      id = R.id.tv_mode_name;
      TextView tvModeName = (TextView) rootView.findViewById(id);
      if (tvModeName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new AccTunerUkuleleBottomBinding((ConstraintLayout) rootView, accTunerToneBtnA,
          accTunerToneBtnC, accTunerToneBtnE, accTunerToneBtnG, clMode, flBottom, ivIcon, ivJita,
          llTeachVideo, tvModeName, tvTips);
    }
    // Example: if every view but tv_tips is present, ten checks pass and id still equals
    // R.id.tv_tips at the break. The message then names that view by its full resource name rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
