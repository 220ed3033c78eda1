/*
 * Wraps the single-TextView layout common_chord_tonality_item, whose root is its only bound view;
 * inflate creates the view and bind wraps it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

/**
 * A view binding class for the 'common_chord_tonality_item.xml' layout file.
 * <p>
 * Provided access to the views in the layout with a proper type and a null-safety.
 */
public final class ChordTonalityItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tonalityTv;

  private ChordTonalityItemBinding(@NonNull TextView rootView, @NonNull TextView tonalityTv) {
    this.rootView = rootView;
    this.tonalityTv = tonalityTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChordTonalityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordTonalityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attaching happens separately below; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_chord_tonality_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordTonalityItemBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so null is the only input checked before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tonality text view, so getRoot and tonalityTv return the same object; a root
    // that is not a TextView throws ClassCastException.
    TextView tonalityTv = (TextView) rootView;

    return new ChordTonalityItemBinding((TextView) rootView, tonalityTv);
  }
}
