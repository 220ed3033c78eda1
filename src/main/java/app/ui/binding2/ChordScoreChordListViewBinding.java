/*
 * Binds layout chord_score_chord_list_view_layout, whose root is a ScrollView, to fields for a
 * GridLayout and a LinearLayout inside it. inflate builds the layout detached and passes its root
 * to bind, which looks both children up by id and throws if either is absent, so a returned
 * binding has no null fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class ChordScoreChordListViewBinding implements ViewBinding {
  /**
   * Typed as ScrollView, as is the return of getRoot, so callers can use scrolling methods without
   * casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GridLayout chordGridLayout;

  @NonNull
  public final LinearLayout chordListLL;

  private ChordScoreChordListViewBinding(@NonNull ScrollView rootView,
      @NonNull GridLayout chordGridLayout, @NonNull LinearLayout chordListLL) {
    this.rootView = rootView;
    this.chordGridLayout = chordGridLayout;
    this.chordListLL = chordListLL;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChordScoreChordListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordScoreChordListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the ScrollView itself; attaching, if asked for,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.chord_score_chord_list_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordScoreChordListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // chordGridLayout is checked before chordListLL, so when both are absent the message names
      // chordGridLayout.
      id = R.id.chordGridLayout;
      GridLayout chordGridLayout = rootView.findViewById(id);
      if (chordGridLayout == null) {
        break missingId;
      }

      id = R.id.chordListLL;
      LinearLayout chordListLL = rootView.findViewById(id);
      if (chordListLL == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ScrollView.
      return new ChordScoreChordListViewBinding((ScrollView) rootView, chordGridLayout, chordListLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
