/*
 * Binds my_wallet_account_list_item_view, a FrameLayout row with two ImageViews
 * (accountListItemImg, myListItemArrowIcon) and three TextViews (accountNameTv, moneyTv, timeTv)
 * found by id. inflate creates the row and passes it to bind. bind checks the five ids in order
 * and builds the object through the private constructor only if all are found.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class MyWalletAccountListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView accountListItemImg;

  @NonNull
  public final TextView accountNameTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final ImageView myListItemArrowIcon;

  @NonNull
  public final TextView timeTv;

  private MyWalletAccountListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView accountListItemImg, @NonNull TextView accountNameTv,
      @NonNull TextView moneyTv, @NonNull ImageView myListItemArrowIcon,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.accountListItemImg = accountListItemImg;
    this.accountNameTv = accountNameTv;
    this.moneyTv = moneyTv;
    this.myListItemArrowIcon = myListItemArrowIcon;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWalletAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWalletAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false for attach gives the root correct layout params for
    // that parent but leaves it detached. The addView below attaches it when asked, and a null
    // parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.my_wallet_account_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWalletAccountListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a break it names the view that came back null. For
    // example, a row that has the image and the name but no moneyTv stops at R.id.moneyTv, and
    // myListItemArrowIcon and timeTv are never looked up.
    missingId: {
      id = R.id.accountListItemImg;
      ImageView accountListItemImg = rootView.findViewById(id);
      if (accountListItemImg == null) {
        break missingId;
      }

      id = R.id.accountNameTv;
      TextView accountNameTv = rootView.findViewById(id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.myListItemArrowIcon;
      ImageView myListItemArrowIcon = rootView.findViewById(id);
      if (myListItemArrowIcon == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all five children are found. A root of
      // another type therefore surfaces as ClassCastException rather than as the missing-view
      // message.
      return new MyWalletAccountListItemBinding((FrameLayout) rootView, accountListItemImg,
          accountNameTv, moneyTv, myListItemArrowIcon, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
