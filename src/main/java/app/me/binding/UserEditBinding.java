/*
 * Wraps the activity_user_edit layout, a FrameLayout root. It holds an avatar frame with two
 * images, a BaseTitleLayout, and RelativeLayout and TextView pairs named for name, sex, birth,
 * area and description. The inflate overloads inflate unattached, optionally add the root to the
 * parent and call bind. bind resolves all sixteen children in a fixed alphabetical order and
 * builds the binding only when every one is found. A missing child stops the search at that point
 * and raises an exception naming its id.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;

public final class UserEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flUserAvatar;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlBirth;

  @NonNull
  public final RelativeLayout rlDes;

  /**
   * Declared and looked up as LinearLayout despite sharing the rl prefix with the RelativeLayout
   * fields. A different type in the XML makes the assignment from findViewById fail with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlHead;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final BaseTitleLayout titleLayout;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvSex;

  /**
   * Arguments follow the order of the lookups in bind. Swapping two same-typed arguments such as
   * tvName and tvName2 would still compile but bind the wrong views.
   */
  private UserEditBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flUserAvatar,
      @NonNull ImageView ivHead, @NonNull ImageView ivVipTag, @NonNull RelativeLayout rlArea,
      @NonNull RelativeLayout rlBirth, @NonNull RelativeLayout rlDes, @NonNull LinearLayout rlHead,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlSex,
      @NonNull BaseTitleLayout titleLayout, @NonNull TextView tvArea, @NonNull TextView tvBirth,
      @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvName2,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.flUserAvatar = flUserAvatar;
    this.ivHead = ivHead;
    this.ivVipTag = ivVipTag;
    this.rlArea = rlArea;
    this.rlBirth = rlBirth;
    this.rlDes = rlDes;
    this.rlHead = rlHead;
    this.rlName = rlName;
    this.rlSex = rlSex;
    this.titleLayout = titleLayout;
    this.tvArea = tvArea;
    this.tvBirth = tvBirth;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the FrameLayout root as the returned view, and the parent,
    // if any, only supplies layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_user_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent; without both rl_area
      // and tv_sex, the message names rl_area, since the search stops there.
      id = R.id.fl_userAvatar;
      FrameLayout flUserAvatar = rootView.findViewById(id);
      if (flUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView ivVipTag = rootView.findViewById(id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = rootView.findViewById(id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_birth;
      RelativeLayout rlBirth = rootView.findViewById(id);
      if (rlBirth == null) {
        break missingId;
      }

      id = R.id.rl_des;
      RelativeLayout rlDes = rootView.findViewById(id);
      if (rlDes == null) {
        break missingId;
      }

      id = R.id.rl_head;
      LinearLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = rootView.findViewById(id);
      if (rlSex == null) {
        break missingId;
      }

      // The same title_layout id is used by EditIntroBinding, but each binding searches only its
      // own root, so the shared name does not clash.
      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, so a root of another type raises ClassCastException
      // only after every child was found.
      return new UserEditBinding((FrameLayout) rootView, flUserAvatar, ivHead, ivVipTag, rlArea,
          rlBirth, rlDes, rlHead, rlName, rlSex, titleLayout, tvArea, tvBirth, tvDescription,
          tvName, tvName2, tvSex);
    }
    // Resolved from the id saved just before the failing findViewById, so the message names the
    // view in resource form rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
