/*
 * Turns an inflated common_chord_item layout into a binding with typed references to its two
 * children. Every path ends in bind. bind looks up chord_tv before chord_view and throws a
 * NullPointerException naming whichever id is found missing first.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.ChordDectorView;
import com.elterio.enyamusic.tools.R;

/**
 * Holds the chord label and ChordDectorView of common_chord_item.
 */
public final class CommonChordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView chordTv;

  @NonNull
  public final ChordDectorView chordView;

  private CommonChordItemBinding(@NonNull LinearLayout root, @NonNull TextView chordTv,
      @NonNull ChordDectorView chordView) {
    this.root = root;
    this.chordTv = chordTv;
    this.chordView = chordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonChordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters here, and attaching is left to the check below.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_chord_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChordItemBinding bind(@NonNull View rootView) {
    // The current id is kept so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.chord_tv;
      // Lookups include the root and its descendants. A wrong view type fails this cast with
      // ClassCastException instead of reaching the null check.
      TextView chordTv = (TextView) rootView.findViewById(id);
      if (chordTv == null) {
        break missingId;
      }

      id = R.id.chord_view;
      ChordDectorView chordView = (ChordDectorView) rootView.findViewById(id);
      if (chordView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new CommonChordItemBinding((LinearLayout) rootView, chordTv, chordView);
    }
    // getResourceName turns the numeric id held at the failed step into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
