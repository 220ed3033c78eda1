/*
 * Binds the views of layout my_like_music_list_view_layout, under a LinearLayout root, to typed
 * fields, including a refresh layout, a list, a count label and an error view. inflate builds the
 * tree and passes the root to bind. bind looks up seven views by ID in declaration order and
 * constructs the instance, or throws a NullPointerException naming the first missing view. The
 * public rootView field is a separate view, found by ID, and is not the root that getRoot returns.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyLikeMusicListViewLayoutBinding implements ViewBinding {
  /**
   * The outer LinearLayout that bind received; distinct from the public rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final TextView musicCountTv;

  @NonNull
  public final LinearLayout musicFilterBtn;

  @NonNull
  public final ImageView musicFilterBtnSwitchImg;

  @NonNull
  public final RecyclerView musicHistoryRv;

  /**
   * A ConstraintLayout found inside the tree by the ID rootView. It is a child of the root, not
   * the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private MyLikeMusicListViewLayoutBinding(@NonNull LinearLayout root,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull TextView musicCountTv,
      @NonNull LinearLayout musicFilterBtn, @NonNull ImageView musicFilterBtnSwitchImg,
      @NonNull RecyclerView musicHistoryRv, @NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.root = root;
    this.enyaErrorView = enyaErrorView;
    this.musicCountTv = musicCountTv;
    this.musicFilterBtn = musicFilterBtn;
    this.musicFilterBtnSwitchImg = musicFilterBtnSwitchImg;
    this.musicHistoryRv = musicHistoryRv;
    this.rootView = rootView;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Here the parameter rootView is the layout's top view, while the ID R.id.rootView names a
   * descendant. Lookups stop at the first null, so a layout lacking both music_count_tv and
   * srl_refresh reports only music_count_tv.
   */
  @NonNull
  public static MyLikeMusicListViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.enya_error_view;
      EnyaDefaultErrorView enyaErrorView = rootView.findViewById(id);
      if (enyaErrorView == null) {
        break missingId;
      }

      id = R.id.music_count_tv;
      TextView musicCountTv = rootView.findViewById(id);
      if (musicCountTv == null) {
        break missingId;
      }

      id = R.id.musicFilterBtn;
      LinearLayout musicFilterBtn = rootView.findViewById(id);
      if (musicFilterBtn == null) {
        break missingId;
      }

      id = R.id.musicFilterBtnSwitchImg;
      ImageView musicFilterBtnSwitchImg = rootView.findViewById(id);
      if (musicFilterBtnSwitchImg == null) {
        break missingId;
      }

      id = R.id.musicHistoryRv;
      RecyclerView musicHistoryRv = rootView.findViewById(id);
      if (musicHistoryRv == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Stored in a local named rootView2 because the parameter already uses the name rootView.
      // The search starts at the parameter and returns the descendant with that ID.
      ConstraintLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The parameter is cast to LinearLayout for the root, throwing ClassCastException on any
      // other type, while rootView2 fills the ConstraintLayout field.
      return new MyLikeMusicListViewLayoutBinding((LinearLayout) rootView, enyaErrorView,
          musicCountTv, musicFilterBtn, musicFilterBtnSwitchImg, musicHistoryRv, rootView2,
          srlRefresh);
    }
    // Only a break reaches here, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyLikeMusicListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLikeMusicListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.my_like_music_list_view_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
