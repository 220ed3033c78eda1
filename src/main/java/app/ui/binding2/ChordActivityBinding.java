/*
 * Binds the views of the activity_chord layout to typed fields so callers can use them without
 * doing their own lookups. Both inflate overloads create the layout and pass its root to bind. A
 * caller that already has an inflated view can call bind directly. bind looks up the four required
 * child views in a fixed order and builds the binding only when all of them are found. After that
 * the binding only holds references and never searches again.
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

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.tools.R;

public final class ChordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTitleLayout titleLayout;

  @NonNull
  public final TextView tvDictionary;

  @NonNull
  public final TextView tvLookup;

  @NonNull
  public final TextView tvNormal;

  private ChordActivityBinding(@NonNull LinearLayout root, @NonNull BaseTitleLayout titleLayout,
      @NonNull TextView tvDictionary, @NonNull TextView tvLookup, @NonNull TextView tvNormal) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.tvDictionary = tvDictionary;
    this.tvLookup = tvLookup;
    this.tvNormal = tvNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Parent only supplies layout parameters here, and
    // attaching happens in the check below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_chord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordActivityBinding bind(@NonNull View rootView) {
    // The current id is kept so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.title_layout;
      // findViewById searches the root and all its descendants. A view with this id but a
      // different type fails the cast with ClassCastException before the null check is reached.
      BaseTitleLayout titleLayout = (BaseTitleLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_dictionary;
      TextView tvDictionary = (TextView) rootView.findViewById(id);
      if (tvDictionary == null) {
        break missingId;
      }

      id = R.id.tv_lookup;
      TextView tvLookup = (TextView) rootView.findViewById(id);
      if (tvLookup == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = (TextView) rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws.
      return new ChordActivityBinding((LinearLayout) rootView, titleLayout, tvDictionary, tvLookup,
          tvNormal);
    }
    // Reached only through a break. If tv_dictionary is absent, tv_lookup and tv_normal are never
    // searched, and the message names tv_dictionary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
