/*
 * Binds me_item_view_1, a LinearLayout row holding an ImageView and a TextView found by id. bind
 * resolves the children and also stores the root a second time as llMeItem, so getRoot() and
 * llMeItem return the same object.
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

public final class MeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMeItem;

  @NonNull
  public final LinearLayout llMeItem;

  @NonNull
  public final TextView tvMeItem;

  private MeItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMeItem,
      @NonNull LinearLayout llMeItem, @NonNull TextView tvMeItem) {
    this.rootView = rootView;
    this.ivMeItem = ivMeItem;
    this.llMeItem = llMeItem;
    this.tvMeItem = tvMeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent when one is given. It is added to parent only
    // by the explicit addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.me_item_view_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_me_item;
      ImageView ivMeItem = rootView.findViewById(id);
      if (ivMeItem == null) {
        break missingId;
      }

      // llMeItem is the root itself, so it needs no lookup and leaves id unchanged; a later
      // failure on tvMeItem still reports R.id.tv_me_item. A root that is not a LinearLayout
      // throws ClassCastException here, before tv_me_item is checked.
      LinearLayout llMeItem = (LinearLayout) rootView;

      id = R.id.tv_me_item;
      TextView tvMeItem = rootView.findViewById(id);
      if (tvMeItem == null) {
        break missingId;
      }

      return new MeItemViewBinding((LinearLayout) rootView, ivMeItem, llMeItem, tvMeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
