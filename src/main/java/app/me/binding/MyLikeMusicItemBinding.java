/*
 * Binds the my_like_music_item_view_layout layout: a LinearLayout root with a NewMusicSongItemView
 * and a plain View called view_blank. inflate builds the hierarchy, and bind looks up both
 * children and builds the binding only when both exist.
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

public final class MyLikeMusicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewMusicSongItemView musicSongItemView;

  @NonNull
  public final View viewBlank;

  private MyLikeMusicItemBinding(@NonNull LinearLayout rootView,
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
  public static MyLikeMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLikeMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root;
    // addView attaches it afterwards if asked.
    View root = inflater.inflate(R.layout.my_like_music_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLikeMusicItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.musicSongItemView;
      NewMusicSongItemView musicSongItemView = rootView.findViewById(id);
      if (musicSongItemView == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // The lookup is typed as plain View, so any view type carrying the view_blank id satisfies
      // it; only its presence is checked.
      View viewBlank = rootView.findViewById(id);
      if (viewBlank == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MyLikeMusicItemBinding((LinearLayout) rootView, musicSongItemView, viewBlank);
    }
    // On a miss the message carries the id's resource name. For example, a layout without
    // view_blank yields a message ending in ":id/view_blank".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
