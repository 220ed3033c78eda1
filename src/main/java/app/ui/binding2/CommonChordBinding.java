/*
 * Holds typed references to the activity_common_chord screen: a title bar, a guide Banner and two
 * RecyclerViews. inflate builds the tree from the layout and hands it to bind, which looks up each
 * child by id in a fixed order and stops at the first one absent. A binding is only returned with
 * all four views found; otherwise the resource name of the missing id is thrown in a
 * NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.tools.R;
import com.youth.banner.Banner;

/**
 * A view binding class for the 'activity_common_chord.xml' layout file.
 * <p>
 * Provided access to the views in the layout with a proper type and a null-safety.
 */
public final class CommonChordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chordRv;

  @NonNull
  public final Banner guideBanner;

  @NonNull
  public final BaseTitleLayout titleLayout;

  @NonNull
  public final RecyclerView tonalityRv;

  private CommonChordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView chordRv,
      @NonNull Banner guideBanner, @NonNull BaseTitleLayout titleLayout,
      @NonNull RecyclerView tonalityRv) {
    this.rootView = rootView;
    this.chordRv = chordRv;
    this.guideBanner = guideBanner;
    this.titleLayout = titleLayout;
    this.tonalityRv = tonalityRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonChordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_chord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonChordBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.chord_rv;
      // findViewById searches the root and its descendants, so these views may sit at any depth
      // below the root.
      RecyclerView chordRv = rootView.findViewById(id);
      if (chordRv == null) {
        break missingId;
      }

      id = R.id.guideBanner;
      Banner guideBanner = rootView.findViewById(id);
      if (guideBanner == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tonality_rv;
      RecyclerView tonalityRv = rootView.findViewById(id);
      if (tonalityRv == null) {
        break missingId;
      }

      // The root cast runs only after every lookup passes, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new CommonChordBinding((LinearLayout) rootView, chordRv, guideBanner, titleLayout,
          tonalityRv);
    }
    // id holds the last id tried, which is the one not found. For example, with chord_rv present
    // but guideBanner absent, the message names guideBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
