/*
 * Binds the order detail layout. bind finds five LinearLayouts and eighteen TextViews under the
 * LinearLayout root in a fixed order and passes them, with the root, to the private constructor.
 * Both inflate overloads end in bind, so every field of an existing instance is set and non-null.
 * The views are exposed as public final fields, and getRoot returns the root.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so that getRoot can return it with that narrower type
   * instead of View.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * First of the five LinearLayout fields. Each is found by its own ID in bind and is assigned
   * exactly once, in the constructor.
   */
  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llPayActivity;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llTuikuan;

  /**
   * The remaining eighteen fields are TextViews, declared in alphabetical order of name, which is
   * also the order of the constructor parameters and of the lookups in bind.
   */
  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderPayTime;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayActivity;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReturnOrderAmount;

  @NonNull
  public final TextView tvReturnOrderDesc;

  @NonNull
  public final TextView tvReturnOrderEndTime;

  @NonNull
  public final TextView tvReturnOrderId;

  @NonNull
  public final TextView tvReturnOrderStartTime;

  @NonNull
  public final TextView tvReturnOrderStatus;

  @NonNull
  public final TextView tvReturnType;

  /**
   * Takes twenty-four views by position, most of them TextViews. Swapping two same-typed arguments
   * would still compile but would wire fields to the wrong views, so this parameter order must
   * match the call in bind.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout root, @NonNull LinearLayout llNormal,
      @NonNull LinearLayout llPayActivity, @NonNull LinearLayout llPayType,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llTuikuan,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvOrder,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderPayTime,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayActivity, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayType, @NonNull TextView tvProductName,
      @NonNull TextView tvRemark, @NonNull TextView tvReturnOrderAmount,
      @NonNull TextView tvReturnOrderDesc, @NonNull TextView tvReturnOrderEndTime,
      @NonNull TextView tvReturnOrderId, @NonNull TextView tvReturnOrderStartTime,
      @NonNull TextView tvReturnOrderStatus, @NonNull TextView tvReturnType) {
    this.root = root;
    this.llNormal = llNormal;
    this.llPayActivity = llPayActivity;
    this.llPayType = llPayType;
    this.llRemark = llRemark;
    this.llTuikuan = llTuikuan;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvOrder = tvOrder;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPayActivity = tvPayActivity;
    this.tvPayAmount = tvPayAmount;
    this.tvPayType = tvPayType;
    this.tvProductName = tvProductName;
    this.tvRemark = tvRemark;
    this.tvReturnOrderAmount = tvReturnOrderAmount;
    this.tvReturnOrderDesc = tvReturnOrderDesc;
    this.tvReturnOrderEndTime = tvReturnOrderEndTime;
    this.tvReturnOrderId = tvReturnOrderId;
    this.tvReturnOrderStartTime = tvReturnOrderStartTime;
    this.tvReturnOrderStatus = tvReturnOrderStatus;
    this.tvReturnType = tvReturnType;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get a LinearLayout without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorthand form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand keeps bind working on the layout's
    // own root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the ID that was
      // not found.
      id = R.id.ll_normal;
      LinearLayout llNormal = rootView.findViewById(id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_pay_activity;
      LinearLayout llPayActivity = rootView.findViewById(id);
      if (llPayActivity == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = rootView.findViewById(id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      // Example: if ll_tuikuan is absent but the four earlier views exist, the break leaves id
      // equal to R.id.ll_tuikuan. The later lookups never run, so a second missing view further
      // down is not reported.
      id = R.id.ll_tuikuan;
      LinearLayout llTuikuan = rootView.findViewById(id);
      if (llTuikuan == null) {
        break missingId;
      }

      // From here on each result is assigned to a TextView. If a view with this ID is of a class
      // that is not a TextView, the assignment throws a ClassCastException instead of taking the
      // missing-ID path.
      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_time;
      TextView tvOrderPayTime = rootView.findViewById(id);
      if (tvOrderPayTime == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_activity;
      TextView tvPayActivity = rootView.findViewById(id);
      if (tvPayActivity == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_return_order_amount;
      TextView tvReturnOrderAmount = rootView.findViewById(id);
      if (tvReturnOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_return_order_desc;
      TextView tvReturnOrderDesc = rootView.findViewById(id);
      if (tvReturnOrderDesc == null) {
        break missingId;
      }

      id = R.id.tv_return_order_end_time;
      TextView tvReturnOrderEndTime = rootView.findViewById(id);
      if (tvReturnOrderEndTime == null) {
        break missingId;
      }

      id = R.id.tv_return_order_id;
      TextView tvReturnOrderId = rootView.findViewById(id);
      if (tvReturnOrderId == null) {
        break missingId;
      }

      id = R.id.tv_return_order_start_time;
      TextView tvReturnOrderStartTime = rootView.findViewById(id);
      if (tvReturnOrderStartTime == null) {
        break missingId;
      }

      id = R.id.tv_return_order_status;
      TextView tvReturnOrderStatus = rootView.findViewById(id);
      if (tvReturnOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_return_type;
      TextView tvReturnType = rootView.findViewById(id);
      if (tvReturnType == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root cast runs only
      // after all twenty-three children are found.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, llNormal, llPayActivity,
          llPayType, llRemark, llTuikuan, tvDiscountAmount, tvOrder, tvOrderAmount, tvOrderPayTime,
          tvOrderStatus, tvOrderTime, tvPayActivity, tvPayAmount, tvPayType, tvProductName, tvRemark,
          tvReturnOrderAmount, tvReturnOrderDesc, tvReturnOrderEndTime, tvReturnOrderId,
          tvReturnOrderStartTime, tvReturnOrderStatus, tvReturnType);
    }
    // Reached only through a break. getResourceName expands the numeric id into its
    // package:type/entry name; for example, a missing tv_remark yields a name ending in
    // id/tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException ends the call, so no partly bound instance can ever be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
