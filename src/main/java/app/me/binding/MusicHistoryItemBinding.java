/*
 * Wraps the music_history_list_music_item_view_layout layout, a LinearLayout root holding a
 * NewMusicSongItemView and a plain View. inflate produces the unattached tree, adds it to the
 * parent only on request and calls bind. bind resolves both children in order and throws with the
 * resource name of the first missing id.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.NewMusicSongItemView;
import com.elterio.enyamusic.me.R;

public final class MusicHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewMusicSongItemView musicSongItemView;

  /**
   * Held as plain View, so only base View methods are available on it.
   */
  @NonNull
  public final View viewBlank;

  private MusicHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull NewMusicSongItemView musicSongItemView, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.musicSongItemView = musicSongItemView;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the parent only shapes the root's layout
    // params, and the view is left unattached.
    View root = inflater.inflate(R.layout.music_history_list_music_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.musicSongItemView;
      NewMusicSongItemView musicSongItemView = rootView.findViewById(id);
      if (musicSongItemView == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = rootView.findViewById(id);
      if (viewBlank == null) {
        break missingId;
      }

      // Both children must exist and the root must be a LinearLayout; otherwise this method throws
      // rather than returning a partial binding.
      return new MusicHistoryItemBinding((LinearLayout) rootView, musicSongItemView, viewBlank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
