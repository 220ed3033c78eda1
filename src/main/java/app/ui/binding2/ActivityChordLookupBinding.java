/*
 * Binds the chord lookup layout's clear text, content frame, tip text, two lists and title layout
 * to typed fields. Either inflate overload produces the root view and hands it to bind, which
 * looks up each child by id in a set order. Only when every lookup succeeds does bind build the
 * object through the private constructor. The first absent child ends the search with a
 * NullPointerException that carries the resource name of that id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.tools.R;

public final class ActivityChordLookupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chordClearIv;

  @NonNull
  public final FrameLayout chordContentFl;

  @NonNull
  public final RecyclerView chordRv;

  @NonNull
  public final TextView chordTipTv;

  @NonNull
  public final RecyclerView fretRv;

  @NonNull
  public final BaseTitleLayout titleLayout;

  private ActivityChordLookupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chordClearIv, @NonNull FrameLayout chordContentFl,
      @NonNull RecyclerView chordRv, @NonNull TextView chordTipTv, @NonNull RecyclerView fretRv,
      @NonNull BaseTitleLayout titleLayout) {
    this.rootView = rootView;
    this.chordClearIv = chordClearIv;
    this.chordContentFl = chordContentFl;
    this.chordRv = chordRv;
    this.chordTipTv = chordTipTv;
    this.fretRv = fretRv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root has no layout params from a container and is not added
   * anywhere.
   */
  @NonNull
  public static ActivityChordLookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added by hand, so bind gets the layout root
   * and not the parent that an attached inflate would return. Calling this with attachToParent
   * true and a null parent fails at addView.
   */
  @NonNull
  public static ActivityChordLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chord_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If chord_clear_iv is found but chord_content_fl is not, the block breaks at the second check,
   * and the message names chord_content_fl. Later ids are never looked up in that case.
   */
  @NonNull
  public static ActivityChordLookupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.chord_clear_iv;
      TextView chordClearIv = rootView.findViewById(id);
      if (chordClearIv == null) {
        break missingId;
      }

      id = R.id.chord_content_fl;
      FrameLayout chordContentFl = rootView.findViewById(id);
      if (chordContentFl == null) {
        break missingId;
      }

      id = R.id.chord_rv;
      RecyclerView chordRv = rootView.findViewById(id);
      if (chordRv == null) {
        break missingId;
      }

      id = R.id.chord_tip_tv;
      TextView chordTipTv = rootView.findViewById(id);
      if (chordTipTv == null) {
        break missingId;
      }

      id = R.id.fret_rv;
      RecyclerView fretRv = rootView.findViewById(id);
      if (fretRv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a LinearLayout. Otherwise a
      // ClassCastException is thrown after all six lookups have passed, instead of the
      // missing-view exception.
      return new ActivityChordLookupBinding((LinearLayout) rootView, chordClearIv, chordContentFl,
          chordRv, chordTipTv, fretRv, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
