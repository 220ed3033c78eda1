/*
 * Wraps an inflated fret row and keeps direct references to its label and six LookupStringView
 * children, so callers avoid repeated view lookups. Both inflate overloads create the layout and
 * hand it to bind, which finds each child by ID, checks them in a fixed order and builds the
 * instance. bind can also be called on its own for a view inflated elsewhere. Every field is final
 * and set once in the private constructor.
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

public final class ChordLookupFretBinding implements ViewBinding {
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

  @NonNull
  public final LookupStringView lookupStringView5;

  @NonNull
  public final LookupStringView lookupStringView6;

  private ChordLookupFretBinding(@NonNull LinearLayout rootView, @NonNull TextView fretTv,
      @NonNull LookupStringView lookupStringView1, @NonNull LookupStringView lookupStringView2,
      @NonNull LookupStringView lookupStringView3, @NonNull LookupStringView lookupStringView4,
      @NonNull LookupStringView lookupStringView5, @NonNull LookupStringView lookupStringView6) {
    this.rootView = rootView;
    this.fretTv = fretTv;
    this.lookupStringView1 = lookupStringView1;
    this.lookupStringView2 = lookupStringView2;
    this.lookupStringView3 = lookupStringView3;
    this.lookupStringView4 = lookupStringView4;
    this.lookupStringView5 = lookupStringView5;
    this.lookupStringView6 = lookupStringView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChordLookupFretBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no container layout params and leaves the row
    // unattached, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordLookupFretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent without
    // attaching. Attaching is then done explicitly, so bind always gets the row root and not the
    // parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.chord_lookup_fret_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordLookupFretBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the first view not
    // found. The order is fret_tv, then string views 1 to 6.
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

      id = R.id.lookup_string_view5;
      LookupStringView lookupStringView5 = (LookupStringView) rootView.findViewById(id);
      if (lookupStringView5 == null) {
        break missingId;
      }

      id = R.id.lookup_string_view6;
      LookupStringView lookupStringView6 = (LookupStringView) rootView.findViewById(id);
      if (lookupStringView6 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChordLookupFretBinding((LinearLayout) rootView, fretTv, lookupStringView1,
          lookupStringView2, lookupStringView3, lookupStringView4, lookupStringView5,
          lookupStringView6);
    }
    // Resolves the recorded numeric id to its resource name for the message, e.g. a layout lacking
    // lookup_string_view4 reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
