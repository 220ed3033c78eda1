/*
 * Wraps the views of the chord dictionary layout in one object, so callers reach the title, the
 * chord name text and the four lists through typed fields instead of repeated lookups. Both
 * inflate overloads end in bind, which finds each required child by id and then calls the private
 * constructor. Every instance therefore holds all six views. A missing child makes bind throw a
 * NullPointerException naming its id, and a root that is not a LinearLayout fails at the cast.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.tools.R;

public final class ActivityChordDictionaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chordNameTv;

  @NonNull
  public final RecyclerView chordRv;

  @NonNull
  public final RecyclerView keyRv;

  @NonNull
  public final RecyclerView suffixRv;

  @NonNull
  public final RecyclerView suffixRv2;

  @NonNull
  public final BaseTitleLayout titleLayout;

  private ActivityChordDictionaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chordNameTv, @NonNull RecyclerView chordRv, @NonNull RecyclerView keyRv,
      @NonNull RecyclerView suffixRv, @NonNull RecyclerView suffixRv2,
      @NonNull BaseTitleLayout titleLayout) {
    this.rootView = rootView;
    this.chordNameTv = chordNameTv;
    this.chordRv = chordRv;
    this.keyRv = keyRv;
    this.suffixRv = suffixRv;
    this.suffixRv2 = suffixRv2;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the same LinearLayout that bind received, typed more narrowly than the View the
   * interface asks for.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static ActivityChordDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as the layout's own root rather than
   * the parent, which is the view bind needs. Passing the parent still lets the inflater build
   * matching layout params. A true attachToParent requires a non-null parent, because addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityChordDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chord_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order. If both suffix_rv and title_layout are absent, id last
   * holds R.id.suffix_rv and the message reads "Missing required view with ID:
   * <package>:id/suffix_rv".
   */
  @NonNull
  public static ActivityChordDictionaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.chord_name_tv;
      TextView chordNameTv = rootView.findViewById(id);
      if (chordNameTv == null) {
        break missingId;
      }

      id = R.id.chord_rv;
      RecyclerView chordRv = rootView.findViewById(id);
      if (chordRv == null) {
        break missingId;
      }

      id = R.id.key_rv;
      RecyclerView keyRv = rootView.findViewById(id);
      if (keyRv == null) {
        break missingId;
      }

      id = R.id.suffix_rv;
      RecyclerView suffixRv = rootView.findViewById(id);
      if (suffixRv == null) {
        break missingId;
      }

      id = R.id.suffix_rv2;
      RecyclerView suffixRv2 = rootView.findViewById(id);
      if (suffixRv2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityChordDictionaryBinding((LinearLayout) rootView, chordNameTv, chordRv,
          keyRv, suffixRv, suffixRv2, titleLayout);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the exception
    // shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
