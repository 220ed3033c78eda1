/*
 * Binds a header layout holding four LookupStringView rows to typed fields. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up the four views by id in a fixed
 * order and builds the binding only when all of them are found. The constructor is private, so
 * bind is the only way to get an instance, and the final fields keep the same views for the life
 * of the binding.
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

public final class ChordLookupHeaderBinding2 implements ViewBinding {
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

  private ChordLookupHeaderBinding2(@NonNull LinearLayout rootView,
      @NonNull LookupStringView lookupStringView1, @NonNull LookupStringView lookupStringView2,
      @NonNull LookupStringView lookupStringView3, @NonNull LookupStringView lookupStringView4) {
    this.rootView = rootView;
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

  /**
   * Without a parent, the inflated root gets no layout params from a container and is not attached
   * to anything.
   */
  @NonNull
  public static ChordLookupHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordLookupHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the view
    // detached, so attaching happens only through the addView below; attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.chord_lookup_uk_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordLookupHeaderBinding2 bind(@NonNull View rootView) {
    // The first missing view breaks out with its id and fails below.
    int id;
    // The labelled block lets a failed lookup jump past the constructor with id still holding the
    // id just tried; for example, if view3 is absent, id equals R.id.lookup_string_view3 when the
    // block exits.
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

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here instead of the missing-view error.
      return new ChordLookupHeaderBinding2((LinearLayout) rootView, lookupStringView1,
          lookupStringView2, lookupStringView3, lookupStringView4);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
