/*
 * Inflates a LinearLayout-rooted menu layout and exposes nine children: three ImageViews, three
 * LinearLayouts and three TextViews, named for edit, rename and index entries. Both inflate
 * overloads end in bind, which looks up every child by id and calls the private constructor only
 * when none is missing. The binding holds these references and the root, fixed after construction,
 * and keeps no other state.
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

public final class ViewCollectMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ImageView ivUpdateIndex;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvRename;

  /**
   * Three parameters share each view type, so the positional call in bind must keep this order or
   * same-typed views would swap without a compile error.
   */
  private ViewCollectMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivRename, @NonNull ImageView ivUpdateIndex,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llIndex,
      @NonNull LinearLayout llRename, @NonNull TextView tvEdit, @NonNull TextView tvIndex,
      @NonNull TextView tvRename) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivRename = ivRename;
    this.ivUpdateIndex = ivUpdateIndex;
    this.llEdit = llEdit;
    this.llIndex = llIndex;
    this.llRename = llRename;
    this.tvEdit = tvEdit;
    this.tvIndex = tvIndex;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCollectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only supplies layout params, and addView below runs only
    // for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_collect_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCollectMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups go by type group, images first, then containers, then texts, which fixes which id
      // a failure reports when several are missing.
      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_rename;
      ImageView ivRename = rootView.findViewById(id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.iv_update_index;
      // The index entry's image id is iv_update_index, not iv_index; the layout must use exactly
      // this name.
      ImageView ivUpdateIndex = rootView.findViewById(id);
      if (ivUpdateIndex == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_index;
      LinearLayout llIndex = rootView.findViewById(id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.ll_rename;
      LinearLayout llRename = rootView.findViewById(id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = rootView.findViewById(id);
      if (tvRename == null) {
        break missingId;
      }

      return new ViewCollectMenuBinding((LinearLayout) rootView, ivEdit, ivRename, ivUpdateIndex,
          llEdit, llIndex, llRename, tvEdit, tvIndex, tvRename);
    }
    // Example: if all three images resolve but both ll_edit and tv_rename are absent, the block
    // exits at ll_edit, so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
