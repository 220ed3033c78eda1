/*
 * Exposes the views of the collect-music-dir detail action menu: a FrameLayout root holding a
 * FrameLayout child and two TextViews. The inflate overloads create the tree from
 * view_collect_music_dir_detail_action_menu and pass its root to bind. bind resolves fl_more,
 * iv_edit and tv_cancel in that order and throws on the first absent one. Fields are final and set
 * only through the private constructor, so an instance never holds a null view.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class CollectMusicDirActionMenuBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final TextView tvCancel;

  private CollectMusicDirActionMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMore, @NonNull TextView ivEdit, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.ivEdit = ivEdit;
    this.tvCancel = tvCancel;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectMusicDirActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectMusicDirActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, addView throws NullPointerException after
    // inflation has already run.
    View root = inflater.inflate(R.layout.view_collect_music_dir_detail_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectMusicDirActionMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_more;
      FrameLayout flMore = rootView.findViewById(id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      // findViewById infers its type from the assignment, so a view with this ID that is not a
      // TextView throws ClassCastException here rather than the missing-view error.
      TextView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Any View passes the lookups above, so the root's FrameLayout type is checked only by this
      // cast.
      return new CollectMusicDirActionMenuBinding((FrameLayout) rootView, flMore, ivEdit,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
