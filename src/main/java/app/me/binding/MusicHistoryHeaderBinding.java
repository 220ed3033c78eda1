/*
 * Binds a header layout, inflated from music_history_list_header_item_view_layout, whose
 * LinearLayout root holds a divider view and a date TextView. inflate builds the tree and hands it
 * to bind. bind looks up both children and constructs the binding only when both exist, so neither
 * field of an instance is null. Otherwise it throws a NullPointerException naming the first absent
 * ID.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class MusicHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as plain View, so a view of any class with ID dateDividerView satisfies the lookup.
   */
  @NonNull
  public final View dateDividerView;

  @NonNull
  public final TextView musicDateTv;

  private MusicHistoryHeaderBinding(@NonNull LinearLayout root, @NonNull View dateDividerView,
      @NonNull TextView musicDateTv) {
    this.root = root;
    this.dateDividerView = dateDividerView;
    this.musicDateTv = musicDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MusicHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout file's name differs from this class's name; the layout reference here is what
    // ties the two together.
    View root = inflater.inflate(R.layout.music_history_list_header_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicHistoryHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.dateDividerView;
      // Checked first, so if both children are missing, dateDividerView is the one named in the
      // exception.
      View dateDividerView = rootView.findViewById(id);
      if (dateDividerView == null) {
        break missingId;
      }

      id = R.id.music_date_tv;
      TextView musicDateTv = rootView.findViewById(id);
      if (musicDateTv == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the cast additionally requires the root to be
      // a LinearLayout.
      return new MusicHistoryHeaderBinding((LinearLayout) rootView, dateDividerView, musicDateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
