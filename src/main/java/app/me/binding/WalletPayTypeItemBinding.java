/*
 * Binds one pay-type list item: an icon, a selection image, a name text and a divider under a
 * LinearLayout root. inflate creates item_wallet_pay_type and hands the root to bind, which finds
 * four children by ID and takes the root itself as llRechargeGood, so that field and getRoot()
 * return the same object. A missing child aborts with a NullPointerException naming its ID.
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

public final class WalletPayTypeItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llRechargeGood;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final View viewDivider;

  private WalletPayTypeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llRechargeGood,
      @NonNull TextView tvPayName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.llRechargeGood = llRechargeGood;
    this.tvPayName = tvPayName;
    this.viewDivider = viewDivider;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletPayTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletPayTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned binding's root is not in parent yet, so the caller
    // decides where and when to add it. Parent still lends its layout params.
    View root = inflater.inflate(R.layout.item_wallet_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletPayTypeItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // No lookup here because the root is the recharge-good layout, so this step never breaks
      // out. A root that is not a LinearLayout throws ClassCastException at this cast, after the
      // icon and select lookups have passed.
      LinearLayout llRechargeGood = (LinearLayout) rootView;

      id = R.id.tv_pay_name;
      TextView tvPayName = rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Typed as plain View, so any view carrying view_divider is accepted without a cast failure.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already stored as
      // llRechargeGood.
      return new WalletPayTypeItemBinding((LinearLayout) rootView, ivIcon, ivSelect,
          llRechargeGood, tvPayName, viewDivider);
    }
    // id here is whichever of the four looked-up IDs failed; llRechargeGood can never be the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
