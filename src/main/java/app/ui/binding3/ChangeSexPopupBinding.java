/*
 * Holds typed references to the views of a popup layout with two rows, each pairing a text view
 * with an image view. Both inflate methods load the layout and pass its root to bind, which can
 * also be called on a view inflated elsewhere. bind finds every child by id and throws rather than
 * return a partial holder, so each public field is non-null once an instance exists.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class ChangeSexPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView femaleTv;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final TextView maleTv;

  @NonNull
  public final LinearLayout rlFemale;

  @NonNull
  public final LinearLayout rlMale;

  private ChangeSexPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView femaleTv,
      @NonNull ImageView ivFemale, @NonNull ImageView ivMale, @NonNull TextView maleTv,
      @NonNull LinearLayout rlFemale, @NonNull LinearLayout rlMale) {
    this.rootView = rootView;
    this.femaleTv = femaleTv;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.maleTv = maleTv;
    this.rlFemale = rlFemale;
    this.rlMale = rlMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeSexPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeSexPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when attachToParent is true; attaching is left to
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_change_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeSexPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a null result breaks out with id naming
    // that view; e.g. if iv_male is absent, femaleTv and iv_female pass, the block exits with id
    // equal to R.id.iv_male, and the message below reports that resource name.
    missingId: {
      id = R.id.femaleTv;
      TextView femaleTv = (TextView) rootView.findViewById(id);
      if (femaleTv == null) {
        break missingId;
      }

      id = R.id.iv_female;
      ImageView ivFemale = (ImageView) rootView.findViewById(id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = (ImageView) rootView.findViewById(id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.maleTv;
      TextView maleTv = (TextView) rootView.findViewById(id);
      if (maleTv == null) {
        break missingId;
      }

      id = R.id.rl_female;
      LinearLayout rlFemale = (LinearLayout) rootView.findViewById(id);
      if (rlFemale == null) {
        break missingId;
      }

      id = R.id.rl_male;
      LinearLayout rlMale = (LinearLayout) rootView.findViewById(id);
      if (rlMale == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must itself be a LinearLayout or this
      // cast throws ClassCastException.
      return new ChangeSexPopupBinding((LinearLayout) rootView, femaleTv, ivFemale, ivMale, maleTv,
          rlFemale, rlMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
