/*
 * Binds the item_higher_favor_drum_list layout to typed fields: an untyped View, an ImageView, a
 * FrameLayout and two TextViews under a LinearLayout root. inflate creates the tree and bind
 * resolves the five children, returning a binding or throwing for the first absent ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class HigherFavorDrumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * bind takes this view without a cast, so any view class with the blank_view ID is accepted.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final ImageView drumLike;

  @NonNull
  public final FrameLayout flDrumMidi;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  private HigherFavorDrumItemBinding(@NonNull LinearLayout root, @NonNull View blankView,
      @NonNull ImageView drumLike, @NonNull FrameLayout flDrumMidi, @NonNull TextView tvLabel,
      @NonNull TextView tvName) {
    this.root = root;
    this.blankView = blankView;
    this.drumLike = drumLike;
    this.flDrumMidi = flDrumMidi;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static HigherFavorDrumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HigherFavorDrumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_higher_favor_drum_list, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HigherFavorDrumItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if drumLike is absent, the blank_view check passes and the second check breaks with
    // id equal to R.id.drumLike. The remaining three lookups never run.
    missingId: {
      id = R.id.blank_view;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.drumLike;
      ImageView drumLike = (ImageView) rootView.findViewById(id);
      if (drumLike == null) {
        break missingId;
      }

      id = R.id.fl_drum_midi;
      FrameLayout flDrumMidi = (FrameLayout) rootView.findViewById(id);
      if (flDrumMidi == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new HigherFavorDrumItemBinding((LinearLayout) rootView, blankView, drumLike,
          flDrumMidi, tvLabel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
