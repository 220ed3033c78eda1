/*
 * Exposes the fifteen required child views of the acc_tuner_bottom_layout resource as typed final
 * fields over a ConstraintLayout root. Both inflate overloads end in bind, and callers holding an
 * already inflated view can call bind directly. bind resolves every id before the private
 * constructor runs, so an instance exists only when all views were found. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding3;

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

import com.elterio.enyamusic.tools.tuner.TunerToneBtn;
import com.elterio.cyvotec.R;

/**
 * Implements ViewBinding, so callers reach the whole tree through getRoot and each child through
 * its own field, without further lookups.
 */
public final class AccTunerBottomBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; it is reachable from outside only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six tone buttons are custom TunerToneBtn views, found by their acc_tuner_tone_btn_* ids in
   * the order a, b, d, e1, e2, g.
   */
  @NonNull
  public final TunerToneBtn accTunerToneBtnA;

  @NonNull
  public final TunerToneBtn accTunerToneBtnB;

  @NonNull
  public final TunerToneBtn accTunerToneBtnD;

  @NonNull
  public final TunerToneBtn accTunerToneBtnE1;

  @NonNull
  public final TunerToneBtn accTunerToneBtnE2;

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
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTeachVideo;

  @NonNull
  public final TextView tvModeName;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private AccTunerBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TunerToneBtn accTunerToneBtnA, @NonNull TunerToneBtn accTunerToneBtnB,
      @NonNull TunerToneBtn accTunerToneBtnD, @NonNull TunerToneBtn accTunerToneBtnE1,
      @NonNull TunerToneBtn accTunerToneBtnE2, @NonNull TunerToneBtn accTunerToneBtnG,
      @NonNull ConstraintLayout clMode, @NonNull FrameLayout flBottom, @NonNull ImageView ivIcon,
      @NonNull ImageView ivJita, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llTeachVideo, @NonNull TextView tvModeName, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.accTunerToneBtnA = accTunerToneBtnA;
    this.accTunerToneBtnB = accTunerToneBtnB;
    this.accTunerToneBtnD = accTunerToneBtnD;
    this.accTunerToneBtnE1 = accTunerToneBtnE1;
    this.accTunerToneBtnE2 = accTunerToneBtnE2;
    this.accTunerToneBtnG = accTunerToneBtnG;
    this.clMode = clMode;
    this.flBottom = flBottom;
    this.ivIcon = ivIcon;
    this.ivJita = ivJita;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llTeachVideo = llTeachVideo;
    this.tvModeName = tvModeName;
    this.tvTips = tvTips;
  }

  /**
   * Returns the same view that was passed to bind, already typed as ConstraintLayout, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the layout's root is created standalone and is not
   * added to any container.
   */
  @NonNull
  public static AccTunerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static AccTunerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent still supplies
    // layout parameters, but the inflater returns the layout's own root rather than the parent,
    // which is what bind must receive. The optional addView below then does the attaching.
    View root = inflater.inflate(R.layout.acc_tuner_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all fifteen ids. findViewById checks rootView itself as well
   * as its descendants, and each result is cast to the local variable's type, so a view of the
   * wrong class fails with ClassCastException.
   */
  @NonNull
  public static AccTunerBottomBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.acc_tuner_tone_btn_a;
      TunerToneBtn accTunerToneBtnA = rootView.findViewById(id);
      if (accTunerToneBtnA == null) {
        break missingId;
      }

      id = R.id.acc_tuner_tone_btn_b;
      TunerToneBtn accTunerToneBtnB = rootView.findViewById(id);
      if (accTunerToneBtnB == null) {
        break missingId;
      }

      id = R.id.acc_tuner_tone_btn_d;
      TunerToneBtn accTunerToneBtnD = rootView.findViewById(id);
      if (accTunerToneBtnD == null) {
        break missingId;
      }

      id = R.id.acc_tuner_tone_btn_e1;
      TunerToneBtn accTunerToneBtnE1 = rootView.findViewById(id);
      if (accTunerToneBtnE1 == null) {
        break missingId;
      }

      id = R.id.acc_tuner_tone_btn_e2;
      TunerToneBtn accTunerToneBtnE2 = rootView.findViewById(id);
      if (accTunerToneBtnE2 == null) {
        break missingId;
      }

      id = R.id.acc_tuner_tone_btn_g;
      TunerToneBtn accTunerToneBtnG = rootView.findViewById(id);
      if (accTunerToneBtnG == null) {
        break missingId;
      }

      id = R.id.cl_mode;
      ConstraintLayout clMode = rootView.findViewById(id);
      if (clMode == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_jita;
      ImageView ivJita = rootView.findViewById(id);
      if (ivJita == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_teach_video;
      LinearLayout llTeachVideo = rootView.findViewById(id);
      if (llTeachVideo == null) {
        break missingId;
      }

      id = R.id.tv_mode_name;
      TextView tvModeName = rootView.findViewById(id);
      if (tvModeName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. rootView must itself be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new AccTunerBottomBinding((ConstraintLayout) rootView, accTunerToneBtnA,
          accTunerToneBtnB, accTunerToneBtnD, accTunerToneBtnE1, accTunerToneBtnE2,
          accTunerToneBtnG, clMode, flBottom, ivIcon, ivJita, llLeft, llRight, llTeachVideo,
          tvModeName, tvTips);
    }
    // Reached only through a break, with id still holding the lookup that failed. So when both
    // acc_tuner_tone_btn_a and tv_tips are absent, the message names acc_tuner_tone_btn_a, because
    // it is checked first. getResourceName yields the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
