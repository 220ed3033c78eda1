/*
 * Gives typed access to the eight required child views of the loop_delay_test_dialog layout. Both
 * inflate overloads create the layout without attaching it, add it to the parent only on request,
 * and then hand it to bind, so every path ends in the same lookups. bind checks the ids in the
 * order bt_ok, fl_add, fl_close, fl_minus, iv_add, iv_minus, iv_start, tv_delay_time and stops at
 * the first one it cannot find. Callers then use the public final fields, and no lookup is
 * repeated.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class LoopDelayTestDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btOk;

  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final FrameLayout flMinus;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivStart;

  /**
   * Typed as EditText, unlike the TextView field, so the text it holds can be edited.
   */
  @NonNull
  public final EditText tvDelayTime;

  private LoopDelayTestDialogBinding(@NonNull LinearLayout root, @NonNull TextView btOk,
      @NonNull FrameLayout flAdd, @NonNull FrameLayout flClose, @NonNull FrameLayout flMinus,
      @NonNull ImageView ivAdd, @NonNull ImageView ivMinus, @NonNull ImageView ivStart,
      @NonNull EditText tvDelayTime) {
    this.root = root;
    this.btOk = btOk;
    this.flAdd = flAdd;
    this.flClose = flClose;
    this.flMinus = flMinus;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.ivStart = ivStart;
    this.tvDelayTime = tvDelayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoopDelayTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopDelayTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so attaching happens once, below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.loop_delay_test_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopDelayTestDialogBinding bind(@NonNull View rootView) {
    // The current id is kept so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.bt_ok;
      // findViewById also matches the root itself. A view of the wrong type with this id throws
      // ClassCastException here rather than hitting the null check.
      TextView btOk = (TextView) rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.fl_add;
      FrameLayout flAdd = (FrameLayout) rootView.findViewById(id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = (FrameLayout) rootView.findViewById(id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.fl_minus;
      FrameLayout flMinus = (FrameLayout) rootView.findViewById(id);
      if (flMinus == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = (ImageView) rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = (ImageView) rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tv_delay_time;
      // An EditText is a TextView, but a plain TextView with this id would fail this cast.
      EditText tvDelayTime = (EditText) rootView.findViewById(id);
      if (tvDelayTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LoopDelayTestDialogBinding((LinearLayout) rootView, btOk, flAdd, flClose, flMinus,
          ivAdd, ivMinus, ivStart, tvDelayTime);
    }
    // Reached only after a break. For example, if fl_minus is absent, the four later ids are never
    // searched and the message names fl_minus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
