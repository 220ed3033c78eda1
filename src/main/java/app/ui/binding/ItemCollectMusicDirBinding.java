/*
 * Binds a row layout with a LinearLayout root holding an icon, a name text and a divider. inflate
 * creates the tree, and bind looks up each child by id in a fixed order, stopping at the first
 * missing one and throwing with its resource name. llRechargeGood is never searched for: it is the
 * root itself, so it and getRoot() return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class ItemCollectMusicDirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llRechargeGood;

  @NonNull
  public final TextView tvDirName;

  @NonNull
  public final View viewDivider;

  private ItemCollectMusicDirBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llRechargeGood, @NonNull TextView tvDirName,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llRechargeGood = llRechargeGood;
    this.tvDirName = tvDirName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectMusicDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectMusicDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the detached root keeps bind working on the layout's own top view; adding it to
    // the parent by hand afterwards gives the same end result as attaching during inflation.
    View root = inflater.inflate(R.layout.item_collect_music_dir, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectMusicDirBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A break out of this labelled block skips the constructor and falls to the error path below,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot trigger the missing-id error. A root that is
      // not a LinearLayout fails with ClassCastException instead.
      LinearLayout llRechargeGood = (LinearLayout) rootView;

      id = R.id.tv_dir_name;
      TextView tvDirName = (TextView) rootView.findViewById(id);
      if (tvDirName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemCollectMusicDirBinding((LinearLayout) rootView, ivIcon, llRechargeGood,
          tvDirName, viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
