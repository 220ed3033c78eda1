/*
 * Holds a header row inflated from its layout together with six LookupStringView children, with no
 * fret label, unlike the fret row bindings. Callers either inflate through one of the two inflate
 * methods, which delegate to bind, or pass an existing view straight to bind. bind looks up views
 * 1 to 6 in order and builds the binding only once all six are found; otherwise it throws, naming
 * the first absent ID. The references never change after construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.chord.LookupStringView;

public final class ChordLookupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ChordLookupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LookupStringView lookupStringView1, @NonNull LookupStringView lookupStringView2,
      @NonNull LookupStringView lookupStringView3, @NonNull LookupStringView lookupStringView4,
      @NonNull LookupStringView lookupStringView5, @NonNull LookupStringView lookupStringView6) {
    this.rootView = rootView;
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
  public static ChordLookupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and does not attach, so the returned root
    // has no container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordLookupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment
    // happens separately below. This keeps bind working on the header root itself. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.chord_lookup_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordLookupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call. Because id is reassigned
    // before every lookup, it still holds the ID that returned null when the break happens.
    missingId: {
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

      // Casting the root requires the header layout to start with a LinearLayout; another root
      // type throws ClassCastException.
      return new ChordLookupHeaderBinding((LinearLayout) rootView, lookupStringView1,
          lookupStringView2, lookupStringView3, lookupStringView4, lookupStringView5,
          lookupStringView6);
    }
    // getResourceName turns the stored integer into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
