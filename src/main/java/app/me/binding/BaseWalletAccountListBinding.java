/*
 * Inflates a layout whose root is an EnyaDefaultErrorView and exposes it together with a
 * RecyclerView and a SmartRefreshLayout found beneath it. Both inflate overloads hand the root to
 * bind, which requires the two children and then builds the instance through the private
 * constructor.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BaseWalletAccountListBinding implements ViewBinding {
  @NonNull
  private final EnyaDefaultErrorView rootView;

  /**
   * Holds the same object as rootView; bind takes it from the root by cast rather than by id
   * lookup.
   */
  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final RecyclerView myWalletAccountRv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private BaseWalletAccountListBinding(@NonNull EnyaDefaultErrorView rootView,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull RecyclerView myWalletAccountRv,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.enyaErrorView = enyaErrorView;
    this.myWalletAccountRv = myWalletAccountRv;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public EnyaDefaultErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWalletAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWalletAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.base_wallet_account_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWalletAccountListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Cast before any id is set: a root of another type raises ClassCastException, and only the
      // two lookups below can end in the missing-view exception.
      EnyaDefaultErrorView enyaErrorView = (EnyaDefaultErrorView) rootView;

      id = R.id.myWalletAccountRv;
      RecyclerView myWalletAccountRv = rootView.findViewById(id);
      if (myWalletAccountRv == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new BaseWalletAccountListBinding((EnyaDefaultErrorView) rootView, enyaErrorView,
          myWalletAccountRv, smartRefresh);
    }
    // Example: with the RecyclerView present and smartRefresh missing, id is R.id.smartRefresh
    // when the block is left, so that entry's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
