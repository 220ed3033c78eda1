/*
 * Binds the five required child views of the item_newer_drum_style layout under a LinearLayout
 * root. Both inflate overloads create the layout unattached, optionally add it to the parent, and
 * then call bind. bind searches for fView, ivStyle, ivStyleSelected, ivVipTag and tvStyle in that
 * order. It throws a NullPointerException naming the first id that is absent, and returns the
 * binding only when all five are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class NewerDrumStyleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Kept as a plain View, so any view type carrying this id satisfies the binding.
   */
  @NonNull
  public final View fView;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final ImageView ivStyleSelected;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final TextView tvStyle;

  private NewerDrumStyleItemBinding(@NonNull LinearLayout root, @NonNull View fView,
      @NonNull ImageView ivStyle, @NonNull ImageView ivStyleSelected,
      @NonNull ImageView ivVipTag, @NonNull TextView tvStyle) {
    this.root = root;
    this.fView = fView;
    this.ivStyle = ivStyle;
    this.ivStyleSelected = ivStyleSelected;
    this.ivVipTag = ivVipTag;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewerDrumStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is left detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewerDrumStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout parameters, and attachment is done below. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_newer_drum_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewerDrumStyleItemBinding bind(@NonNull View rootView) {
    // The current id is kept so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.fView;
      // Not cast, so only a missing view can stop the binding at this step, never a type mismatch.
      View fView = rootView.findViewById(id);
      if (fView == null) {
        break missingId;
      }

      id = R.id.ivStyle;
      // The remaining lookups are cast, so a view of the wrong type with one of these ids throws
      // ClassCastException.
      ImageView ivStyle = (ImageView) rootView.findViewById(id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.ivStyleSelected;
      ImageView ivStyleSelected = (ImageView) rootView.findViewById(id);
      if (ivStyleSelected == null) {
        break missingId;
      }

      id = R.id.ivVipTag;
      ImageView ivVipTag = (ImageView) rootView.findViewById(id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = (TextView) rootView.findViewById(id);
      if (tvStyle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new NewerDrumStyleItemBinding((LinearLayout) rootView, fView, ivStyle,
          ivStyleSelected, ivVipTag, tvStyle);
    }
    // Reached only after a break. If ivStyleSelected is missing, ivVipTag and tvStyle are never
    // searched and the message names ivStyleSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
