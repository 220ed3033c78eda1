/*
 * Binds a list-item layout whose ConstraintLayout root holds a text view, an image view and a
 * plain view. Both inflate overloads produce the root and pass it to bind, which resolves the
 * three children by id and throws naming the first one missing, so every field of a returned
 * holder is set.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class PopupTunerTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying this id is accepted.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final TextView tvTunerType;

  private PopupTunerTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull View blankView,
      @NonNull ImageView ivVipTag, @NonNull TextView tvTunerType) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.ivVipTag = ivVipTag;
    this.tvTunerType = tvTunerType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTunerTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTunerTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_tuner_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTunerTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blank_view;
      // Unlike the other lookups there is no cast here, so only the view's absence, not its type,
      // can stop binding at this step.
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView ivVipTag = (ImageView) rootView.findViewById(id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.tv_tuner_type;
      TextView tvTunerType = (TextView) rootView.findViewById(id);
      if (tvTunerType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PopupTunerTypeItemBinding((ConstraintLayout) rootView, blankView, ivVipTag,
          tvTunerType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
