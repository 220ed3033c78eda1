/*
 * Holds typed references to the views of the float_adv_view_layout layout: the LinearLayout root
 * plus the closeFloatAdBtn and floatAdImg images. Both inflate overloads end in bind, which finds
 * each child by id and either builds the holder or throws; the references never change after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class FloatAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeFloatAdBtn;

  @NonNull
  public final ImageView floatAdImg;

  private FloatAdViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeFloatAdBtn,
      @NonNull ImageView floatAdImg) {
    this.root = rootView;
    this.closeFloatAdBtn = closeFloatAdBtn;
    this.floatAdImg = floatAdImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FloatAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent while attaching is
    // done below; a true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.float_adv_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatAdViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so after a break the exception names the first view
    // not found; a root that is not a LinearLayout fails at the cast instead.
    missingId: {
      id = R.id.closeFloatAdBtn;
      ImageView closeFloatAdBtn = rootView.findViewById(id);
      if (closeFloatAdBtn == null) {
        break missingId;
      }

      id = R.id.floatAdImg;
      ImageView floatAdImg = rootView.findViewById(id);
      if (floatAdImg == null) {
        break missingId;
      }

      return new FloatAdViewBinding((LinearLayout) rootView, closeFloatAdBtn, floatAdImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
