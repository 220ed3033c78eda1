/*
 * Binds a layout whose root is a single custom song-item view, with no children looked up by ID.
 * bind only checks the root for null and casts it, so the private root field and the public
 * newMusicSongItemView field hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.NewMusicSongItemView;

public final class HomeResourceMusicItemBinding implements ViewBinding {
  @NonNull
  private final NewMusicSongItemView rootView;

  @NonNull
  public final NewMusicSongItemView newMusicSongItemView;

  private HomeResourceMusicItemBinding(@NonNull NewMusicSongItemView rootView,
      @NonNull NewMusicSongItemView newMusicSongItemView) {
    this.rootView = rootView;
    this.newMusicSongItemView = newMusicSongItemView;
  }

  @Override
  @NonNull
  public NewMusicSongItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeResourceMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeResourceMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_home_resource_music_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The explicit null check throws with the message "rootView". The casts throw ClassCastException
   * if the layout's root is any other view type.
   */
  @NonNull
  public static HomeResourceMusicItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the public field are the same instance; the cast is repeated for each argument.
    return new HomeResourceMusicItemBinding((NewMusicSongItemView) rootView,
        (NewMusicSongItemView) rootView
    );
  }
}
