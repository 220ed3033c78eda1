/*
 * Gives typed access to the coupon list screen: a LinearLayout root holding a RecyclerView, an
 * error view, a SmartRefreshLayout and a text view. inflate loads the layout and hands the root to
 * bind. bind finds the four children by id, stops at the first missing one and names it in a
 * NullPointerException. Otherwise it returns the binding with every field set.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CouponListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView couponRv;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvInvalid;

  private CouponListViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView couponRv,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvInvalid) {
    this.rootView = rootView;
    this.couponRv = couponRv;
    this.enyaErrorView = enyaErrorView;
    this.smartRefresh = smartRefresh;
    this.tvInvalid = tvInvalid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment under the control of the flag below; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.my_coupon_list_view_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so the first missing child in this sequence decides the
      // message.
      id = R.id.couponRv;
      RecyclerView couponRv = rootView.findViewById(id);
      if (couponRv == null) {
        break missingId;
      }

      id = R.id.enya_error_view;
      EnyaDefaultErrorView enyaErrorView = rootView.findViewById(id);
      if (enyaErrorView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView tvInvalid = rootView.findViewById(id);
      if (tvInvalid == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout, even when all four children
      // were found.
      return new CouponListViewBinding((LinearLayout) rootView, couponRv, enyaErrorView,
          smartRefresh, tvInvalid);
    }
    // id keeps the last id tried; for example, if smart_refresh is missing, the message names
    // smart_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
