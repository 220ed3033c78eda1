/*
 * Wraps a list item layout with a LinearLayout root that holds a text view and a chord view, and
 * gives callers typed, non-null references to both. Callers either inflate the layout here or pass
 * an already inflated root to bind, which finds each child by id and fails fast with the resource
 * name of the first one absent.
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

public final class ChordLookupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chordTv;

  @NonNull
  public final ChordDectorView chordView;

  private ChordLookupItemBinding(@NonNull LinearLayout rootView, @NonNull TextView chordTv,
      @NonNull ChordDectorView chordView) {
    this.rootView = rootView;
    this.chordTv = chordTv;
    this.chordView = chordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChordLookupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordLookupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params. The root is
    // added afterwards only when asked, and callers asking for that must pass a non-null parent.
    View root = inflater.inflate(R.layout.chord_lookup_chord_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordLookupItemBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump to one shared throw, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.chord_tv;
      TextView chordTv = rootView.findViewById(id);
      if (chordTv == null) {
        break missingId;
      }

      id = R.id.chord_view;
      ChordDectorView chordView = rootView.findViewById(id);
      if (chordView == null) {
        break missingId;
      }

      return new ChordLookupItemBinding((LinearLayout) rootView, chordTv, chordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
