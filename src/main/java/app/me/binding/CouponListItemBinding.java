/*
 * Gives typed access to one coupon row, with a ConstraintLayout root holding an icon and four text
 * views. inflate loads the row layout and passes the root to bind. bind looks up each child by id
 * in a fixed order and stops at the first one that is absent. That id is then reported in a
 * NullPointerException, so the binding is built only when every child is present.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class CouponListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUse;

  /**
   * The row root itself, cast in bind instead of found by id, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout myCouponListItemPanel;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRule;

  private CouponListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUse,
      @NonNull ConstraintLayout myCouponListItemPanel, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivUse = ivUse;
    this.myCouponListItemPanel = myCouponListItemPanel;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag below; a non-null parent only shapes the layout params, which
    // matters for rows inside a list.
    View root = inflater.inflate(R.layout.my_coupon_list_item_layout, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Views are checked in this order, so if several are missing, only the first one in this
      // order is reported.
      id = R.id.iv_use;
      ImageView ivUse = rootView.findViewById(id);
      if (ivUse == null) {
        break missingId;
      }

      // Throws a ClassCastException if the row root is not a ConstraintLayout; this step does no
      // id lookup.
      ConstraintLayout myCouponListItemPanel = (ConstraintLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      return new CouponListItemBinding((ConstraintLayout) rootView, ivUse, myCouponListItemPanel,
          tvAmount, tvDate, tvName, tvRule);
    }
    // id is set before each lookup, so it still holds the failing one. For example, if tv_date is
    // absent, getResourceName receives R.id.tv_date and the message names tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
