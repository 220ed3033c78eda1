/*
 * Binds the class-history list layout, whose root is an EnyaDefaultErrorView and whose tree holds
 * a RecyclerView and a SmartRefreshLayout. bind searches the tree for those two by ID and reuses
 * the root as the error-view field, so rootView and enyaErrorView refer to one object. Only the
 * two looked-up children can produce the missing-view exception; a root of another type fails with
 * ClassCastException instead.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ClassHistoryListBinding implements ViewBinding {

  @NonNull
  private final EnyaDefaultErrorView rootView;

  @NonNull
  public final RecyclerView classHistoryRv;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private ClassHistoryListBinding(@NonNull EnyaDefaultErrorView rootView,
      @NonNull RecyclerView classHistoryRv, @NonNull EnyaDefaultErrorView enyaErrorView,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.classHistoryRv = classHistoryRv;
    this.enyaErrorView = enyaErrorView;
    this.srlRefresh = srlRefresh;
  }

  @NonNull
  @Override
  public EnyaDefaultErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so bind receives this root and
    // getRoot() returns it as an EnyaDefaultErrorView.
    View root = inflater.inflate(R.layout.class_history_list_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassHistoryListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.classHistoryRv;
      RecyclerView classHistoryRv = rootView.findViewById(id);
      if (classHistoryRv == null) {
        break missingId;
      }

      // The root doubles as the error view, so no lookup or null check happens here. This cast
      // runs after the classHistoryRv lookup but before srl_refresh, so a wrongly typed root fails
      // here even if srl_refresh is also absent.
      EnyaDefaultErrorView enyaErrorView = (EnyaDefaultErrorView) rootView;

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      return new ClassHistoryListBinding((EnyaDefaultErrorView) rootView, classHistoryRv,
          enyaErrorView, srlRefresh);
    }
    // Reached only through a break, so id is R.id.classHistoryRv or R.id.srl_refresh, whichever
    // was checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
