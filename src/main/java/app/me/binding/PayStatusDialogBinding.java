/*
 * Binds enya_pay_status_dialog_layout: a LinearLayout holding a TextView used as a button, a
 * status ImageView and two TextViews for status and tips. The inflate overloads funnel into bind,
 * which checks four ids in a fixed order. bind builds the instance only when all four are present;
 * otherwise it throws a NullPointerException with the name of the first missing id.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class PayStatusDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as TextView. bind assigns the findViewById result to this type, so the layout element
   * must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btOk;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTips;

  private PayStatusDialogBinding(@NonNull LinearLayout root, @NonNull TextView btOk,
      @NonNull ImageView ivStatus, @NonNull TextView tvStatus, @NonNull TextView tvTips) {
    this.root = root;
    this.btOk = btOk;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done by the explicit addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.enya_pay_status_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayStatusDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_ok;
      TextView btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws a ClassCastException here.
      return new PayStatusDialogBinding((LinearLayout) rootView, btOk, ivStatus, tvStatus, tvTips);
    }
    // Example: if bt_ok and iv_status are found but tv_status is missing, the block breaks with id
    // equal to R.id.tv_status. tv_tips is then never looked up, and the message names tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
