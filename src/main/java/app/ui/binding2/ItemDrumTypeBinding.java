/*
 * Gives typed access to the views of the item_drum_type layout: an image and a text view found by
 * id, plus the root exposed a second time as rlAll. The inflate overloads inflate the layout and
 * hand its root to bind, which checks both looked-up children for null before it builds the
 * instance. A missing child raises a NullPointerException that names its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elterio.enyamusic.tools.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemDrumTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivImage;

  /**
   * Always the same object as root, because bind takes it from the root view itself and not from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvName;

  private ItemDrumTypeBinding(@NonNull RelativeLayout root, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlAll, @NonNull TextView tvName) {
    this.root = root;
    this.ivImage = ivImage;
    this.rlAll = rlAll;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDrumTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the view only when asked keeps the root as the returned
    // view; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_drum_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrumTypeBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The root itself serves as rlAll, so there is no null check here; a root that is not a
      // RelativeLayout fails with ClassCastException, not the missing-view error.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDrumTypeBinding((RelativeLayout) rootView, ivImage, rlAll, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
