/*
 * Binds the wallet pay layout, whose root is an EnyaDefaultErrorView, to typed references. These
 * cover the avatar, user name and coin amount, three goTo rows, the recharge list and its text, a
 * custom amount field with its panel and three arrows, a tips row and the protocol text. inflate
 * loads my_wallet_pay_view_layout and passes the root to bind, which also accepts an already
 * inflated root. bind looks up sixteen children by ID and stops at the first missing one. The
 * error view is not looked up but taken from the root, so rootLayout and enyaErrorView are the
 * same object.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.me.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * All fields are final and set once by the private constructor; only bind creates instances, after
 * every lookup succeeds.
 */
public final class MyWalletPayViewBinding implements ViewBinding {
  @NonNull
  private final EnyaDefaultErrorView rootLayout;

  @NonNull
  public final ImageView avaterImg;

  /**
   * Not a child: bind assigns the root view itself here, so this is the same instance getRoot
   * returns.
   */
  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final LinearLayout goToCoinList;

  @NonNull
  public final LinearLayout goToCosumeList;

  @NonNull
  public final LinearLayout goToRewardPointList;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout myWalletLp;

  @NonNull
  public final ImageView myWalletOtherMoneyArrow1;

  @NonNull
  public final ImageView myWalletOtherMoneyArrow2;

  @NonNull
  public final ImageView myWalletOtherMoneyArrow3;

  /**
   * The only EditText here. This class adds no listeners, so any input handling belongs to the
   * code that uses the binding.
   */
  @NonNull
  public final EditText myWalletOtherMoneyEt;

  @NonNull
  public final LinearLayout myWalletOtherMoneyEtPanel;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvWalletCoinAmount;

  @NonNull
  public final TextView userNameTv;

  /**
   * Parameter order matches the field order. bind passes the root twice, once as rootLayout and
   * once as enyaErrorView.
   */
  private MyWalletPayViewBinding(@NonNull EnyaDefaultErrorView rootLayout,
      @NonNull ImageView avaterImg, @NonNull EnyaDefaultErrorView enyaErrorView,
      @NonNull LinearLayout goToCoinList, @NonNull LinearLayout goToCosumeList,
      @NonNull LinearLayout goToRewardPointList, @NonNull LinearLayout llTips,
      @NonNull LinearLayout myWalletLp, @NonNull ImageView myWalletOtherMoneyArrow1,
      @NonNull ImageView myWalletOtherMoneyArrow2, @NonNull ImageView myWalletOtherMoneyArrow3,
      @NonNull EditText myWalletOtherMoneyEt, @NonNull LinearLayout myWalletOtherMoneyEtPanel,
      @NonNull RecyclerView rvRecharge, @NonNull TextView tvProtocol, @NonNull TextView tvRecharge,
      @NonNull TextView tvWalletCoinAmount, @NonNull TextView userNameTv) {
    this.rootLayout = rootLayout;
    this.avaterImg = avaterImg;
    this.enyaErrorView = enyaErrorView;
    this.goToCoinList = goToCoinList;
    this.goToCosumeList = goToCosumeList;
    this.goToRewardPointList = goToRewardPointList;
    this.llTips = llTips;
    this.myWalletLp = myWalletLp;
    this.myWalletOtherMoneyArrow1 = myWalletOtherMoneyArrow1;
    this.myWalletOtherMoneyArrow2 = myWalletOtherMoneyArrow2;
    this.myWalletOtherMoneyArrow3 = myWalletOtherMoneyArrow3;
    this.myWalletOtherMoneyEt = myWalletOtherMoneyEt;
    this.myWalletOtherMoneyEtPanel = myWalletOtherMoneyEtPanel;
    this.rvRecharge = rvRecharge;
    this.tvProtocol = tvProtocol;
    this.tvRecharge = tvRecharge;
    this.tvWalletCoinAmount = tvWalletCoinAmount;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public EnyaDefaultErrorView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MyWalletPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyWalletPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, which
    // is the view bind needs to cast as EnyaDefaultErrorView.
    View root = inflater.inflate(R.layout.my_wallet_pay_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyWalletPayViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every break leaves id on the ID that failed. If ll_tips is missing after the three goTo rows
    // were found, id is R.id.ll_tips and the later lookups never run.
    missingId: {
      id = R.id.avaterImg;
      ImageView avaterImg = rootView.findViewById(id);
      if (avaterImg == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups. The error view is the root itself, so it
      // can't be missing, but a root of another type throws ClassCastException here, before any
      // goTo lookup runs.
      EnyaDefaultErrorView enyaErrorView = (EnyaDefaultErrorView) rootView;

      id = R.id.goToCoinList;
      LinearLayout goToCoinList = rootView.findViewById(id);
      if (goToCoinList == null) {
        break missingId;
      }

      id = R.id.goToCosumeList;
      LinearLayout goToCosumeList = rootView.findViewById(id);
      if (goToCosumeList == null) {
        break missingId;
      }

      id = R.id.goToRewardPointList;
      LinearLayout goToRewardPointList = rootView.findViewById(id);
      if (goToRewardPointList == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.myWalletLp;
      LinearLayout myWalletLp = rootView.findViewById(id);
      if (myWalletLp == null) {
        break missingId;
      }

      // Each of the three arrow images is looked up separately by ID, so a missing second arrow is
      // reported even when the first was found.
      id = R.id.myWalletOtherMoneyArrow1;
      ImageView myWalletOtherMoneyArrow1 = rootView.findViewById(id);
      if (myWalletOtherMoneyArrow1 == null) {
        break missingId;
      }

      id = R.id.myWalletOtherMoneyArrow2;
      ImageView myWalletOtherMoneyArrow2 = rootView.findViewById(id);
      if (myWalletOtherMoneyArrow2 == null) {
        break missingId;
      }

      id = R.id.myWalletOtherMoneyArrow3;
      ImageView myWalletOtherMoneyArrow3 = rootView.findViewById(id);
      if (myWalletOtherMoneyArrow3 == null) {
        break missingId;
      }

      id = R.id.myWalletOtherMoneyEt;
      EditText myWalletOtherMoneyEt = rootView.findViewById(id);
      if (myWalletOtherMoneyEt == null) {
        break missingId;
      }

      id = R.id.myWalletOtherMoneyEtPanel;
      LinearLayout myWalletOtherMoneyEtPanel = rootView.findViewById(id);
      if (myWalletOtherMoneyEtPanel == null) {
        break missingId;
      }

      id = R.id.rv_recharge;
      RecyclerView rvRecharge = rootView.findViewById(id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_wallet_coin_amount;
      TextView tvWalletCoinAmount = rootView.findViewById(id);
      if (tvWalletCoinAmount == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      // Builds the binding only after all sixteen lookups have passed; rootView is cast again for
      // the rootLayout argument.
      return new MyWalletPayViewBinding((EnyaDefaultErrorView) rootView, avaterImg, enyaErrorView,
          goToCoinList, goToCosumeList, goToRewardPointList, llTips, myWalletLp,
          myWalletOtherMoneyArrow1, myWalletOtherMoneyArrow2, myWalletOtherMoneyArrow3,
          myWalletOtherMoneyEt, myWalletOtherMoneyEtPanel, rvRecharge, tvProtocol, tvRecharge,
          tvWalletCoinAmount, userNameTv);
    }
    // getResourceName turns the failing numeric id into its full name, such as one ending in
    // id/rv_recharge, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
