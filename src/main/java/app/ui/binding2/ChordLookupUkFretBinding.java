/*
 * Binds a fret row that has a fret label and four LookupStringView children instead of six. One of
 * the inflate overloads creates the row and passes it to bind, or bind is called directly on an
 * existing view. bind checks fret_tv and then string views 1 to 4 in order, and fails on the first
 * one missing. All references are fixed at construction.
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

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.chord.LookupStringView;

public final class ChordLookupUkFretBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fretTv;

  @NonNull
  public final LookupStringView lookupStringView1;

  @NonNull
  public final LookupStringView lookupStringView2;

  @NonNull
  public final LookupStringView lookupStringView3;

  @NonNull
  public final LookupStringView lookupStringView4;

  private ChordLookupUkFretBinding(@NonNull LinearLayout rootView, @NonNull TextView fretTv,
      @NonNull LookupStringView lookupStringView1, @NonNull LookupStringView lookupStringView2,
      @NonNull LookupStringView lookupStringView3, @NonNull LookupStringView lookupStringView4) {
    this.rootView = rootView;
    this.fretTv = fretTv;
    this.lookupStringView1 = lookupStringView1;
    this.lookupStringView2 = lookupStringView2;
    this.lookupStringView3 = lookupStringView3;
    this.lookupStringView4 = lookupStringView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChordLookupUkFretBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordLookupUkFretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view is done explicitly so bind receives
    // the row itself. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.chord_lookup_uk_fret_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordLookupUkFretBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the first missing view, e.g.
    // fret_tv if the label is absent even when the string views exist.
    missingId: {
      id = R.id.fret_tv;
      TextView fretTv = (TextView) rootView.findViewById(id);
      if (fretTv == null) {
        break missingId;
      }

      id = R.id.lookup_string_view1;
      LookupStringView lookupStringView1 = (LookupStringView) rootView.findViewById(id);
      if (lookupStringView1 == null) {
        break missingId;
      }

      id = R.id.lookup_string_view2;
      LookupStringView lookupStringView2 = (LookupStringView) rootView.findViewById(id);
      if (lookupStringView2 == null) {
        break missingId;
      }

      id = R.id.lookup_string_view3;
      LookupStringView lookupStringView3 = (LookupStringView) rootView.findViewById(id);
      if (lookupStringView3 == null) {
        break missingId;
      }

      id = R.id.lookup_string_view4;
      LookupStringView lookupStringView4 = (LookupStringView) rootView.findViewById(id);
      if (lookupStringView4 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout or this cast fails.
      return new ChordLookupUkFretBinding((LinearLayout) rootView, fretTv, lookupStringView1,
          lookupStringView2, lookupStringView3, lookupStringView4);
    }
    // Reports the missing view by resource name rather than by its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
