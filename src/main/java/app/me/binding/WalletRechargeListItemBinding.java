/*
 * Binds one recharge list item: a FrameLayout root containing a LinearLayout and three TextViews
 * for coin count, coin value and tag. Unlike the pay-type item, ll_recharge_good here is a child
 * found by ID, not the root, so it gets its own null check. inflate builds
 * item_wallet_recharge_list and delegates to bind, which checks the four IDs in order and builds
 * the binding only once all are present.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class WalletRechargeListItemBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llRechargeGood;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final TextView tvTag;

  private WalletRechargeListItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llRechargeGood, @NonNull TextView tvCoinNum,
      @NonNull TextView tvCoinValue, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.llRechargeGood = llRechargeGood;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinValue = tvCoinValue;
    this.tvTag = tvTag;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRechargeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRechargeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item root that bind expects; parent, if given, only
    // contributes layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet_recharge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRechargeListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Any failed lookup skips the constructor. For example, if tvTag is absent after the three
    // earlier views were found, id equals R.id.tvTag and the exception names that resource.
    missingId: {
      id = R.id.ll_recharge_good;
      LinearLayout llRechargeGood = rootView.findViewById(id);
      if (llRechargeGood == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = rootView.findViewById(id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView tvCoinValue = rootView.findViewById(id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Every child lookup has passed here, so the only remaining failure is this cast when the
      // root is not a FrameLayout.
      return new WalletRechargeListItemBinding((FrameLayout) rootView, llRechargeGood, tvCoinNum,
          tvCoinValue, tvTag);
    }
    // getResourceName can only resolve IDs known to the root's resources; here id is always one of
    // the four R.id values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
