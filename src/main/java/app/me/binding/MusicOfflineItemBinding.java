/*
 * Inflates a LinearLayout-rooted item layout and exposes a selection image, a NewMusicSongItemView
 * and a plain View as final fields. Both inflate overloads hand the root to bind, which resolves
 * the three children in order and only then calls the private constructor.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.NewMusicSongItemView;
import com.elterio.enyamusic.me.R;

public final class MusicOfflineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSelectImg;

  @NonNull
  public final NewMusicSongItemView offLineMusicItemView;

  /**
   * Plain View type, so the lookup accepts whatever class carries view_blank.
   */
  @NonNull
  public final View viewBlank;

  private MusicOfflineItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSelectImg, @NonNull NewMusicSongItemView offLineMusicItemView,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.itemSelectImg = itemSelectImg;
    this.offLineMusicItemView = offLineMusicItemView;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicOfflineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicOfflineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params; the view is added below
    // only on request, and a null parent then throws.
    View root = inflater.inflate(R.layout.music_offline_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicOfflineItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.itemSelectImg;
      ImageView itemSelectImg = rootView.findViewById(id);
      if (itemSelectImg == null) {
        break missingId;
      }

      id = R.id.offLineMusicItemView;
      // The lookup is typed as NewMusicSongItemView here; a view with this id of another class
      // throws ClassCastException instead of reaching the missing-view path.
      NewMusicSongItemView offLineMusicItemView = rootView.findViewById(id);
      if (offLineMusicItemView == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = rootView.findViewById(id);
      if (viewBlank == null) {
        break missingId;
      }

      return new MusicOfflineItemBinding((LinearLayout) rootView, itemSelectImg,
          offLineMusicItemView, viewBlank);
    }
    // Example: if itemSelectImg resolves and offLineMusicItemView does not, id holds that second
    // id, view_blank is never checked, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
