/*
 * Binds the collected-music directory detail layout to a title bar and a FrameLayout container,
 * and throws if either one is absent. Both inflate overloads end in bind, which also accepts an
 * already inflated root.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CollectMusicDirDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  @NonNull
  public final FrameLayout flContainer;

  private CollectMusicDirDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull FrameLayout flContainer) {
    this.rootLayout = rootLayout;
    this.baseTitleLayout = baseTitleLayout;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CollectMusicDirDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectMusicDirDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot stays false, and addView attaches
    // the root when that is requested.
    View root = inflater.inflate(R.layout.activity_collect_music_dir_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectMusicDirDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still set to that view's ID. If fl_container is missing,
    // id is R.id.fl_container and the message names it.
    missingId: {
      id = R.id.baseTitleLayout;
      BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new CollectMusicDirDetailBinding((LinearLayout) rootView, baseTitleLayout,
          flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
