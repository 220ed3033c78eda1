/*
 * Binds the layout that combines an error view, a list and a refresh container into one object
 * with typed fields. The inflate overloads build the view tree and always end in bind. bind looks
 * up the three children in order and builds the object only if all are found. If one is missing,
 * it throws a NullPointerException with that child's resource name. The root must be a
 * LinearLayout for the final cast to pass.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.tools.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutDrumCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final RecyclerView rvDrum;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private LayoutDrumCollectBinding(@NonNull LinearLayout rootView,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull RecyclerView rvDrum,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.enyaErrorView = enyaErrorView;
    this.rvDrum = rvDrum;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is returned detached and without container layout params.
   */
  @NonNull
  public static LayoutDrumCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and then adds the root itself, so bind receives this layout's root
   * rather than the parent. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static LayoutDrumCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_drum_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If enya_error_view and rvDrum resolve but srlRefresh does not, id ends as R.id.srlRefresh and
   * the message names that id.
   */
  @NonNull
  public static LayoutDrumCollectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.enya_error_view;
      EnyaDefaultErrorView enyaErrorView = rootView.findViewById(id);
      if (enyaErrorView == null) {
        break missingId;
      }

      id = R.id.rvDrum;
      RecyclerView rvDrum = rootView.findViewById(id);
      if (rvDrum == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // All three children were found, so the object is created with non-null fields. The cast
      // throws ClassCastException if the root is another view type.
      return new LayoutDrumCollectBinding((LinearLayout) rootView, enyaErrorView, rvDrum,
          srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
