/*
 * Binds the ten required child views of my_coupon_detail_activity_layout, whose root is a
 * NestedScrollView, into final fields. Both inflate overloads inflate the layout without attaching
 * it, optionally add it to a parent, then hand the root to bind. bind looks up every view by id
 * and either builds the instance through the private constructor or throws, naming the first id it
 * could not find. Because the fields are set once, a binding stays tied to the view tree it was
 * built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;

public final class CouponDetailBinding implements ViewBinding {
  /**
   * Same object as the inflated root. bind casts it to NestedScrollView, so the layout's top
   * element must be that type or binding ends in a ClassCastException.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final FrameLayout flUseTip;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final BaseTitleLayout titleLayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleTip;

  /**
   * Reached only from bind, after every argument has been checked as non-null.
   */
  private CouponDetailBinding(@NonNull NestedScrollView root,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull FrameLayout flUseTip,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llCourse,
      @NonNull RecyclerView rvRecommend, @NonNull BaseTitleLayout titleLayout,
      @NonNull TextView tvAmount, @NonNull TextView tvName, @NonNull TextView tvRule,
      @NonNull TextView tvRuleTip) {
    this.root = root;
    this.enyaErrorView = enyaErrorView;
    this.flUseTip = flUseTip;
    this.llAmount = llAmount;
    this.llCourse = llCourse;
    this.rvRecommend = rvRecommend;
    this.titleLayout = titleLayout;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvRule = tvRule;
    this.tvRuleTip = tvRuleTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static CouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root has no parent and no layout params derived from
    // one until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done by addView below, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_coupon_detail_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the same order as the constructor's parameters. findViewById searches
    // rootView and all its descendants, so each view may sit at any depth. The first null stops
    // the block, so later ids are never searched.
    missingId: {
      id = R.id.enya_error_view;
      EnyaDefaultErrorView enyaErrorView = rootView.findViewById(id);
      if (enyaErrorView == null) {
        break missingId;
      }

      id = R.id.fl_use_tip;
      FrameLayout flUseTip = rootView.findViewById(id);
      if (flUseTip == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = rootView.findViewById(id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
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

      id = R.id.tv_rule_tip;
      TextView tvRuleTip = rootView.findViewById(id);
      if (tvRuleTip == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so every @NonNull field holds a real
      // view. The cast assumes the root is a NestedScrollView.
      return new CouponDetailBinding((NestedScrollView) rootView, enyaErrorView, flUseTip,
          llAmount, llCourse, rvRecommend, titleLayout, tvAmount, tvName, tvRule, tvRuleTip);
    }
    // id names the lookup that stopped the block. If tv_name is missing while the seven views
    // before it were found, id is R.id.tv_name, and getResourceName turns it into the full
    // package:type/entry name used in the message. tv_rule and tv_rule_tip are then never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
