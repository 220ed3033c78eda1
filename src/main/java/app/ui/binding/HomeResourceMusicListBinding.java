/*
 * Binds a music list layout whose root is a custom error view holding a RecyclerView and a
 * SmartRefreshLayout. bind exposes the root both through getRoot and as enyaErrorView, then
 * resolves the list and the refresh layout by ID. It throws with the resource name of the first
 * view not found. The inflate overloads load the layout and hand the resulting root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeResourceMusicListBinding implements ViewBinding {
  @NonNull
  private final EnyaDefaultErrorView rootView;

  /**
   * Same object as the root, assigned by a cast in bind rather than found by ID.
   */
  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private HomeResourceMusicListBinding(@NonNull EnyaDefaultErrorView rootView,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull RecyclerView rvMusic,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.enyaErrorView = enyaErrorView;
    this.rvMusic = rvMusic;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public EnyaDefaultErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeResourceMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeResourceMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_home_resource_music_list_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeResourceMusicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup and has no guard: a root of another type throws
      // ClassCastException here, before the missing-ID path can be taken.
      EnyaDefaultErrorView enyaErrorView = (EnyaDefaultErrorView) rootView;
      id = R.id.rvMusic;
      RecyclerView rvMusic = rootView.findViewById(id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new HomeResourceMusicListBinding((EnyaDefaultErrorView) rootView, enyaErrorView,
          rvMusic, srlRefresh);
    }
    // Reached after a break; id then names either rvMusic or srl_refresh, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
