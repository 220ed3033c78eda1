/*
 * Binds my_coupon_activity_layout: a LinearLayout root holding a MyCouponListView and a
 * BaseTitleLayout. inflate builds the tree and calls bind, which finds both children by id and
 * returns the binding; getRoot exposes the LinearLayout.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.MyCouponListView;

public final class MyCouponActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCouponListView couponList;

  @NonNull
  public final BaseTitleLayout titleLayout;

  private MyCouponActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MyCouponListView couponList, @NonNull BaseTitleLayout titleLayout) {
    this.rootView = rootView;
    this.couponList = couponList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCouponActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done afterwards by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_coupon_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCouponActivityBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // coupon_list is checked before title_layout, so when both are missing the message names
    // coupon_list.
    missingId: {
      id = R.id.coupon_list;
      MyCouponListView couponList = rootView.findViewById(id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new MyCouponActivityBinding((LinearLayout) rootView, couponList, titleLayout);
    }
    // The resource name of the failed id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
