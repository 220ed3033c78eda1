/*
 * Binds my_new_music_pager_title_view_layout: a LinearLayout root with three plain Views
 * (backBlankView, frontBlankView and spaceView) and a tvTitle TextView. inflate hands the tree to
 * bind. bind looks each child up by id and builds the object only when all four exist.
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

public final class MyNewMusicPagerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backBlankView;

  @NonNull
  public final View frontBlankView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvTitle;

  private MyNewMusicPagerTitleBinding(@NonNull LinearLayout rootView, @NonNull View backBlankView,
      @NonNull View frontBlankView, @NonNull View spaceView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backBlankView = backBlankView;
    this.frontBlankView = frontBlankView;
    this.spaceView = spaceView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNewMusicPagerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNewMusicPagerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's layout params during inflation. Attaching is
    // left to the addView below, which runs when attachToParent is true and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.my_new_music_pager_title_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNewMusicPagerTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The three blank views are typed as View, so any view class found under these ids is
      // accepted and only a missing view fails.
      id = R.id.backBlankView;
      View backBlankView = rootView.findViewById(id);
      if (backBlankView == null) {
        break missingId;
      }

      id = R.id.frontBlankView;
      View frontBlankView = rootView.findViewById(id);
      if (frontBlankView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      // tvTitle is looked up with the id tv_title, unlike the other three, whose ids match their
      // field names. A missing title therefore reports R.id.tv_title in the message.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MyNewMusicPagerTitleBinding((LinearLayout) rootView, backBlankView,
          frontBlankView, spaceView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
