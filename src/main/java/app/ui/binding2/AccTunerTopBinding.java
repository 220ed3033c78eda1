/*
 * Binds the views of layout acc_tuner_top_layout to typed final fields, so callers reach them
 * without repeated lookups. An instance comes from inflate, which inflates the layout detached and
 * hands its root to bind, or from bind called on a view inflated elsewhere. The constructor is
 * private, so bind is the only path to an instance. bind looks up seventeen child views by id in a
 * fixed order and throws at the first one missing, so every field of a returned binding is
 * non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.tuner.NewTunerTopBgView;

public final class AccTunerTopBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot hands it out as the view to
   * place in a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below are the child views bind found by id; each is final, assigned once in
   * the constructor and non-null for the life of the binding.
   */
  @NonNull
  public final FrameLayout flCentNum;

  @NonNull
  public final TextView ivCentNum;

  @NonNull
  public final ImageView ivCursorOk;

  @NonNull
  public final ImageView ivTunerBgBottom;

  @NonNull
  public final ImageView ivTunerBgLeft;

  @NonNull
  public final ImageView ivTunerBgRight;

  @NonNull
  public final ImageView ivTunerBgTop;

  @NonNull
  public final RelativeLayout llCentContent;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final View okLine;

  @NonNull
  public final NewTunerTopBgView tunerTopBgView;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetHz;

  @NonNull
  public final TextView tvTargetOct;

  @NonNull
  public final TextView tvTunerHigh;

  @NonNull
  public final TextView tvTunerLow;

  @NonNull
  public final TextView tvTunerOk;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself stores them without checking.
   */
  private AccTunerTopBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCentNum,
      @NonNull TextView ivCentNum, @NonNull ImageView ivCursorOk,
      @NonNull ImageView ivTunerBgBottom, @NonNull ImageView ivTunerBgLeft,
      @NonNull ImageView ivTunerBgRight, @NonNull ImageView ivTunerBgTop,
      @NonNull RelativeLayout llCentContent, @NonNull LinearLayout llTarget, @NonNull View okLine,
      @NonNull NewTunerTopBgView tunerTopBgView, @NonNull TextView tvTarget,
      @NonNull TextView tvTargetHz, @NonNull TextView tvTargetOct, @NonNull TextView tvTunerHigh,
      @NonNull TextView tvTunerLow, @NonNull TextView tvTunerOk) {
    this.rootView = rootView;
    this.flCentNum = flCentNum;
    this.ivCentNum = ivCentNum;
    this.ivCursorOk = ivCursorOk;
    this.ivTunerBgBottom = ivTunerBgBottom;
    this.ivTunerBgLeft = ivTunerBgLeft;
    this.ivTunerBgRight = ivTunerBgRight;
    this.ivTunerBgTop = ivTunerBgTop;
    this.llCentContent = llCentContent;
    this.llTarget = llTarget;
    this.okLine = okLine;
    this.tunerTopBgView = tunerTopBgView;
    this.tvTarget = tvTarget;
    this.tvTargetHz = tvTargetHz;
    this.tvTargetOct = tvTargetOct;
    this.tvTunerHigh = tvTunerHigh;
    this.tvTunerLow = tvTunerLow;
    this.tvTunerOk = tvTunerOk;
  }

  /**
   * Satisfies ViewBinding with the return type narrowed to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root are not applied until the
   * caller adds the view to a container.
   */
  @NonNull
  public static AccTunerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it supplies the layout params for the root; attachToParent must be false
   * when parent is null, since adding then calls addView on null and throws NullPointerException.
   */
  @NonNull
  public static AccTunerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so this call returns the layout's own root rather than the
    // parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.acc_tuner_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that holds these ids; the root must be a LinearLayout or the cast at
   * construction throws ClassCastException.
   */
  @NonNull
  public static AccTunerTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so on a break id holds exactly the failed one; with
      // tv_target and tv_tuner_ok both absent, tv_target is checked first and is the one named.
      id = R.id.fl_cent_num;
      FrameLayout flCentNum = rootView.findViewById(id);
      if (flCentNum == null) {
        break missingId;
      }

      id = R.id.iv_cent_num;
      TextView ivCentNum = rootView.findViewById(id);
      if (ivCentNum == null) {
        break missingId;
      }

      id = R.id.iv_cursor_ok;
      ImageView ivCursorOk = rootView.findViewById(id);
      if (ivCursorOk == null) {
        break missingId;
      }

      id = R.id.iv_tuner_bg_bottom;
      ImageView ivTunerBgBottom = rootView.findViewById(id);
      if (ivTunerBgBottom == null) {
        break missingId;
      }

      id = R.id.iv_tuner_bg_left;
      ImageView ivTunerBgLeft = rootView.findViewById(id);
      if (ivTunerBgLeft == null) {
        break missingId;
      }

      id = R.id.iv_tuner_bg_right;
      ImageView ivTunerBgRight = rootView.findViewById(id);
      if (ivTunerBgRight == null) {
        break missingId;
      }

      id = R.id.iv_tuner_bg_top;
      ImageView ivTunerBgTop = rootView.findViewById(id);
      if (ivTunerBgTop == null) {
        break missingId;
      }

      id = R.id.ll_cent_content;
      RelativeLayout llCentContent = rootView.findViewById(id);
      if (llCentContent == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = rootView.findViewById(id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.ok_line;
      View okLine = rootView.findViewById(id);
      if (okLine == null) {
        break missingId;
      }

      id = R.id.tuner_top_bg_view;
      NewTunerTopBgView tunerTopBgView = rootView.findViewById(id);
      if (tunerTopBgView == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_hz;
      TextView tvTargetHz = rootView.findViewById(id);
      if (tvTargetHz == null) {
        break missingId;
      }

      id = R.id.tv_target_oct;
      TextView tvTargetOct = rootView.findViewById(id);
      if (tvTargetOct == null) {
        break missingId;
      }

      id = R.id.tv_tuner_high;
      TextView tvTunerHigh = rootView.findViewById(id);
      if (tvTunerHigh == null) {
        break missingId;
      }

      id = R.id.tv_tuner_low;
      TextView tvTunerLow = rootView.findViewById(id);
      if (tvTunerLow == null) {
        break missingId;
      }

      id = R.id.tv_tuner_ok;
      TextView tvTunerOk = rootView.findViewById(id);
      if (tvTunerOk == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; a break skips this return and falls
      // through to the throw below.
      return new AccTunerTopBinding((LinearLayout) rootView, flCentNum, ivCentNum, ivCursorOk,
          ivTunerBgBottom, ivTunerBgLeft, ivTunerBgRight, ivTunerBgTop, llCentContent, llTarget,
          okLine, tunerTopBgView, tvTarget, tvTargetHz, tvTargetOct, tvTunerHigh, tvTunerLow,
          tvTunerOk);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id ending in id/ and the entry, such as tv_target.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
