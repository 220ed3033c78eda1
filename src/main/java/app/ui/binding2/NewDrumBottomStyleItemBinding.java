/*
 * Binds the two required child views of the new_drum_bottom_view_style_item layout under a
 * FrameLayout root. The inflate overloads create the layout unattached, attach it to the parent
 * only on request, and pass it to bind. bind finds iv_vip_tag and then tv_style_name, and throws
 * naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class NewDrumBottomStyleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final TextView tvStyleName;

  private NewDrumBottomStyleItemBinding(@NonNull FrameLayout root, @NonNull ImageView ivVipTag,
      @NonNull TextView tvStyleName) {
    this.root = root;
    this.ivVipTag = ivVipTag;
    this.tvStyleName = tvStyleName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewDrumBottomStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDrumBottomStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters, and attaching is done below. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.new_drum_bottom_view_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDrumBottomStyleItemBinding bind(@NonNull View rootView) {
    // The current id is kept so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_vip_tag;
      // A view with this id that is not an ImageView throws ClassCastException before the null
      // check.
      ImageView ivVipTag = (ImageView) rootView.findViewById(id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      TextView tvStyleName = (TextView) rootView.findViewById(id);
      if (tvStyleName == null) {
        break missingId;
      }

      // This root is cast to FrameLayout, not LinearLayout, so binding a root of any other type
      // throws.
      return new NewDrumBottomStyleItemBinding((FrameLayout) rootView, ivVipTag, tvStyleName);
    }
    // Reached only through a break. id holds the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
