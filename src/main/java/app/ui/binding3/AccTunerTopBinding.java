/*
 * Exposes the seventeen required child views of the acc_tuner_top_layout resource as typed final
 * fields under a LinearLayout root. The two inflate overloads create the tree and pass its root to
 * bind, which can also be called on an existing view. bind looks up each id in a fixed order and
 * builds the binding only when every lookup returns a view. The first absent id stops the search
 * and is reported by name in a NullPointerException.
 */
package app.ui.binding3;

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

import com.elterio.enyamusic.tools.tuner.NewTunerTopBgView;
import com.elterio.cyvotec.R;

/**
 * Implements ViewBinding: getRoot gives the inflated LinearLayout, and the public fields give
 * direct references to its children.
 */
public final class AccTunerTopBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCentNum;

  /**
   * Declared as TextView, so the view under iv_cent_num must be a TextView or a subclass; any
   * other type throws ClassCastException at its lookup in bind.
   */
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

  /**
   * Held as plain View, so any view class placed under ok_line satisfies the lookup.
   */
  @NonNull
  public final View okLine;

  /**
   * Custom NewTunerTopBgView. bind requires the view under tuner_top_bg_view to be this class or a
   * subclass.
   */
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
   * Private, so every instance is built by bind, and only after all seventeen arguments were found
   * non-null.
   */
  private AccTunerTopBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCentNum,
      @NonNull TextView ivCentNum, @NonNull ImageView ivCursorOk,
      @NonNull ImageView ivTunerBgBottom, @NonNull ImageView ivTunerBgLeft,
      @NonNull ImageView ivTunerBgRight, @NonNull ImageView ivTunerBgTop,
      @NonNull RelativeLayout llCentContent, @NonNull LinearLayout llTarget,
      @NonNull View okLine, @NonNull NewTunerTopBgView tunerTopBgView,
      @NonNull TextView tvTarget, @NonNull TextView tvTargetHz, @NonNull TextView tvTargetOct,
      @NonNull TextView tvTunerHigh, @NonNull TextView tvTunerLow, @NonNull TextView tvTunerOk) {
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
   * Returns the LinearLayout given to bind; every field above lies within this tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere, and layout parameters from a
   * container are not applied.
   */
  @NonNull
  public static AccTunerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccTunerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root; with attach
    // true the inflater would return the parent, and bind would look for the ids there. Attaching,
    // when asked for, is done separately below.
    View root = inflater.inflate(R.layout.acc_tuner_top_layout, parent, false);
    // If attachToParent is true, parent must be non-null; a null parent with true fails at the
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be the layout root or any view whose subtree contains all seventeen ids;
   * findViewById searches rootView and all of its descendants.
   */
  @NonNull
  public static AccTunerTopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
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

      // Reached only when every lookup found a view. The cast requires rootView itself to be a
      // LinearLayout, or it throws ClassCastException.
      return new AccTunerTopBinding((LinearLayout) rootView, flCentNum, ivCentNum, ivCursorOk,
          ivTunerBgBottom, ivTunerBgLeft, ivTunerBgRight, ivTunerBgTop, llCentContent, llTarget,
          okLine, tunerTopBgView, tvTarget, tvTargetHz, tvTargetOct, tvTunerHigh, tvTunerLow,
          tvTunerOk);
    }
    // id holds the lookup that broke out of the block. For example, with fl_cent_num present but
    // ll_cent_content absent, the message names ll_cent_content, and ids after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
