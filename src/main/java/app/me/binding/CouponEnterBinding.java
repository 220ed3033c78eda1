/*
 * Binds the four required child views of my_coupon_enter_activity_layout: a title bar, an error
 * view and two LinearLayouts used as entry buttons, all under a LinearLayout root. Either inflate
 * overload inflates the layout, optionally adds it to a parent and passes the root to bind. bind
 * finds each view by id, in a fixed order, and either builds the instance or throws with the name
 * of the first missing id.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;

public final class CouponEnterBinding implements ViewBinding {
  /**
   * Unlike the other fields, this holds the layout root itself rather than a child; getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout enyaCouponEnterBtn;

  @NonNull
  public final EnyaDefaultErrorView errorView;

  @NonNull
  public final BaseTitleLayout titleLayout;

  @NonNull
  public final LinearLayout youzanCouponEnterBtn;

  private CouponEnterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout enyaCouponEnterBtn, @NonNull EnyaDefaultErrorView errorView,
      @NonNull BaseTitleLayout titleLayout, @NonNull LinearLayout youzanCouponEnterBtn) {
    this.rootView = rootView;
    this.enyaCouponEnterBtn = enyaCouponEnterBtn;
    this.errorView = errorView;
    this.titleLayout = titleLayout;
    this.youzanCouponEnterBtn = youzanCouponEnterBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below attaches the root, so
    // attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.my_coupon_enter_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponEnterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each check, so if the block breaks at this first lookup, the error names
      // enyaCouponEnterBtn.
      id = R.id.enyaCouponEnterBtn;
      LinearLayout enyaCouponEnterBtn = rootView.findViewById(id);
      if (enyaCouponEnterBtn == null) {
        break missingId;
      }

      id = R.id.errorView;
      EnyaDefaultErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.youzanCouponEnterBtn;
      LinearLayout youzanCouponEnterBtn = rootView.findViewById(id);
      if (youzanCouponEnterBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Otherwise a
      // ClassCastException is thrown here, even after all four lookups succeed.
      return new CouponEnterBinding((LinearLayout) rootView, enyaCouponEnterBtn, errorView,
          titleLayout, youzanCouponEnterBtn);
    }
    // Builds the message from the id left by the failed lookup. For example, a missing
    // youzanCouponEnterBtn gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
