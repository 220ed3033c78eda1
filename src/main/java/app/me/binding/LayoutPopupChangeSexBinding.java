/*
 * Binds the layout_popup_change_sex layout: a LinearLayout root with two LinearLayout rows,
 * rl_female and rl_male, and two ImageViews, iv_female and iv_male. inflate creates the view, and
 * bind looks up the four children by id, returning a binding only when all four are present.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class LayoutPopupChangeSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final LinearLayout rlFemale;

  @NonNull
  public final LinearLayout rlMale;

  private LayoutPopupChangeSexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFemale,
      @NonNull ImageView ivMale, @NonNull LinearLayout rlFemale, @NonNull LinearLayout rlMale) {
    this.rootView = rootView;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.rlFemale = rlFemale;
    this.rlMale = rlMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupChangeSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupChangeSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the inflater returns the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_popup_change_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupChangeSexBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Ids are checked in the order iv_female, iv_male, rl_female, rl_male, and the first one
    // absent is reported, so a popup lacking both images names iv_female.
    missingId: {
      id = R.id.iv_female;
      ImageView ivFemale = rootView.findViewById(id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = rootView.findViewById(id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.rl_female;
      LinearLayout rlFemale = rootView.findViewById(id);
      if (rlFemale == null) {
        break missingId;
      }

      id = R.id.rl_male;
      LinearLayout rlMale = rootView.findViewById(id);
      if (rlMale == null) {
        break missingId;
      }

      // The root cast is done last and throws ClassCastException if the layout root is not a
      // LinearLayout.
      return new LayoutPopupChangeSexBinding((LinearLayout) rootView, ivFemale, ivMale, rlFemale,
          rlMale);
    }
    // getResourceName maps the id to its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
