/*
 * Holds typed references to a chord item layout, which is a LinearLayout root holding a
 * ChordDectorView and a TextView. inflate creates the root and hands it to bind. bind can also
 * take an existing root: it looks up each child by id and throws with the name of the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.ChordDectorView;

public final class ChordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChordDectorView ivChord;

  @NonNull
  public final TextView tvName;

  private ChordItemBinding(@NonNull LinearLayout rootView, @NonNull ChordDectorView ivChord,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChord = ivChord;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params, and attaching is left to the explicit
    // addView below. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.new_music_song_chord_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_chord;
      ChordDectorView ivChord = rootView.findViewById(id);
      if (ivChord == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a LinearLayout
      // therefore fails with ClassCastException even when both children exist.
      return new ChordItemBinding((LinearLayout) rootView, ivChord, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
