/*
 * Holds typed references to the views of music_tool_slide_menu_layout under a LinearLayout root.
 * Instances are created only through bind, called either directly on an existing tree or via
 * inflate. inflate builds the tree detached, adds it to the parent only when attachToParent is
 * true, and then binds it. bind resolves nineteen ids in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names it; otherwise it passes all of them,
 * plus the root, to the private constructor. Every field is final and set once, so a binding keeps
 * pointing at the views of the tree it was made from.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;
import com.elterio.cyvotec.view.MusicToolSlideMenuItemView;

public final class MusicToolSlideMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven fields share the MusicToolSlideMenuItemView type, and bind requires each of them like
   * any other view.
   */
  @NonNull
  public final MusicToolSlideMenuItemView aboutUsItem;

  @NonNull
  public final FrameLayout adPanel;

  /**
   * Resolved by its own id, separately from alertPanel, so the layout must carry both ids.
   */
  @NonNull
  public final ImageView alertImg;

  @NonNull
  public final RelativeLayout alertPanel;

  @NonNull
  public final MusicToolSlideMenuItemView contactUsItem;

  @NonNull
  public final MusicToolSlideMenuItemView deleteAccountItem;

  @NonNull
  public final MusicToolSlideMenuItemView editPasswordPhone;

  @NonNull
  public final MusicToolSlideMenuItemView editUserPhone;

  /**
   * Found under fl_userAvatar. Snake-case ids become camelCase field names here; for example,
   * iv_vip_tag becomes ivVipTag and tv_name becomes tvName.
   */
  @NonNull
  public final FrameLayout flUserAvatar;

  @NonNull
  public final TextView goToVipCenterBtn;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final MusicToolSlideMenuItemView logoutItem;

  /**
   * Typed as the platform android.widget.Switch, so the view with this id must be a Switch or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchNotify;

  @NonNull
  public final TextView tvName;

  /**
   * userAvatar and userAvatarTop are two separate ImageViews, and both are required.
   */
  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ImageView userAvatarTop;

  @NonNull
  public final LinearLayout userInfoPanel;

  @NonNull
  public final MusicToolSlideMenuItemView wechatBindItem;

  /**
   * Parameters follow the alphabetical field order, and bind must pass them in exactly that order.
   * Several share a type, so swapping two MusicToolSlideMenuItemView arguments would still compile
   * but would store each item under the other's field.
   */
  private MusicToolSlideMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MusicToolSlideMenuItemView aboutUsItem, @NonNull FrameLayout adPanel,
      @NonNull ImageView alertImg, @NonNull RelativeLayout alertPanel,
      @NonNull MusicToolSlideMenuItemView contactUsItem,
      @NonNull MusicToolSlideMenuItemView deleteAccountItem,
      @NonNull MusicToolSlideMenuItemView editPasswordPhone,
      @NonNull MusicToolSlideMenuItemView editUserPhone, @NonNull FrameLayout flUserAvatar,
      @NonNull TextView goToVipCenterBtn, @NonNull ImageView ivVipTag,
      @NonNull LinearLayout llUserInfo, @NonNull MusicToolSlideMenuItemView logoutItem,
      @NonNull Switch switchNotify, @NonNull TextView tvName, @NonNull ImageView userAvatar,
      @NonNull ImageView userAvatarTop, @NonNull LinearLayout userInfoPanel,
      @NonNull MusicToolSlideMenuItemView wechatBindItem) {
    this.rootView = rootView;
    this.aboutUsItem = aboutUsItem;
    this.adPanel = adPanel;
    this.alertImg = alertImg;
    this.alertPanel = alertPanel;
    this.contactUsItem = contactUsItem;
    this.deleteAccountItem = deleteAccountItem;
    this.editPasswordPhone = editPasswordPhone;
    this.editUserPhone = editUserPhone;
    this.flUserAvatar = flUserAvatar;
    this.goToVipCenterBtn = goToVipCenterBtn;
    this.ivVipTag = ivVipTag;
    this.llUserInfo = llUserInfo;
    this.logoutItem = logoutItem;
    this.switchNotify = switchNotify;
    this.tvName = tvName;
    this.userAvatar = userAvatar;
    this.userAvatarTop = userAvatarTop;
    this.userInfoPanel = userInfoPanel;
    this.wechatBindItem = wechatBindItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicToolSlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicToolSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done only in the branch below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.music_tool_slide_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicToolSlideMenuBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Every break leaves the block with the id that failed, so
    // one shared message path after the block covers all nineteen lookups.
    int id;
    missingId: {
      id = R.id.aboutUsItem;
      // findViewById is generic, so each assignment in this block casts. A view of the wrong type
      // throws ClassCastException here rather than being reported as missing.
      MusicToolSlideMenuItemView aboutUsItem = rootView.findViewById(id);
      if (aboutUsItem == null) {
        break missingId;
      }

      id = R.id.adPanel;
      FrameLayout adPanel = rootView.findViewById(id);
      if (adPanel == null) {
        break missingId;
      }

      id = R.id.alertImg;
      ImageView alertImg = rootView.findViewById(id);
      if (alertImg == null) {
        break missingId;
      }

      id = R.id.alertPanel;
      RelativeLayout alertPanel = rootView.findViewById(id);
      if (alertPanel == null) {
        break missingId;
      }

      id = R.id.contactUsItem;
      MusicToolSlideMenuItemView contactUsItem = rootView.findViewById(id);
      if (contactUsItem == null) {
        break missingId;
      }

      id = R.id.deleteAccountItem;
      MusicToolSlideMenuItemView deleteAccountItem = rootView.findViewById(id);
      if (deleteAccountItem == null) {
        break missingId;
      }

      id = R.id.editPasswordPhone;
      MusicToolSlideMenuItemView editPasswordPhone = rootView.findViewById(id);
      if (editPasswordPhone == null) {
        break missingId;
      }

      id = R.id.editUserPhone;
      MusicToolSlideMenuItemView editUserPhone = rootView.findViewById(id);
      if (editUserPhone == null) {
        break missingId;
      }

      id = R.id.fl_userAvatar;
      FrameLayout flUserAvatar = rootView.findViewById(id);
      if (flUserAvatar == null) {
        break missingId;
      }

      id = R.id.goToVipCenterBtn;
      TextView goToVipCenterBtn = rootView.findViewById(id);
      if (goToVipCenterBtn == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView ivVipTag = rootView.findViewById(id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.logoutItem;
      MusicToolSlideMenuItemView logoutItem = rootView.findViewById(id);
      if (logoutItem == null) {
        break missingId;
      }

      id = R.id.switchNotify;
      // The Switch lookup works like the others; a Switch under switchNotify that is not found
      // ends the block here with id set to R.id.switchNotify.
      Switch switchNotify = rootView.findViewById(id);
      if (switchNotify == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userAvatarTop;
      ImageView userAvatarTop = rootView.findViewById(id);
      if (userAvatarTop == null) {
        break missingId;
      }

      id = R.id.userInfoPanel;
      LinearLayout userInfoPanel = rootView.findViewById(id);
      if (userInfoPanel == null) {
        break missingId;
      }

      id = R.id.wechatBindItem;
      MusicToolSlideMenuItemView wechatBindItem = rootView.findViewById(id);
      if (wechatBindItem == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The LinearLayout cast can still throw
      // ClassCastException if the layout root is of another type.
      return new MusicToolSlideMenuBinding((LinearLayout) rootView, aboutUsItem, adPanel, alertImg,
          alertPanel, contactUsItem, deleteAccountItem, editPasswordPhone, editUserPhone,
          flUserAvatar, goToVipCenterBtn, ivVipTag, llUserInfo, logoutItem, switchNotify, tvName,
          userAvatar, userAvatarTop, userInfoPanel, wechatBindItem);
    }
    // For example, if wechatBindItem is the only absent view, every earlier lookup passes and the
    // message carries the full resource name of wechatBindItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
