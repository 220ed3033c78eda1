/*
 * Binds the drum favorites fragment layout, whose root view is itself the error view, to typed
 * fields for that view, a refresh container and a preset list. inflate creates the tree from the
 * layout resource and passes it to bind. bind returns a complete binding or throws an exception
 * naming the first required id it cannot find. Because the root doubles as the error view, root
 * and enyaErrorView refer to the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.tools.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DrumFavorFragmentBinding implements ViewBinding {
  @NonNull
  private final EnyaDefaultErrorView root;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final RecyclerView userPresetRv;

  private DrumFavorFragmentBinding(@NonNull EnyaDefaultErrorView root,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull RecyclerView userPresetRv) {
    this.root = root;
    this.enyaErrorView = enyaErrorView;
    this.srlRefresh = srlRefresh;
    this.userPresetRv = userPresetRv;
  }

  @Override
  @NonNull
  public EnyaDefaultErrorView getRoot() {
    return root;
  }

  @NonNull
  public static DrumFavorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumFavorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drum_favor_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumFavorFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The error view is taken from the root by a cast rather than by an id lookup, so it can
      // never reach the missing-id path. A root of another type fails here with a
      // ClassCastException instead, and only the two lookups below can lead to the throw.
      EnyaDefaultErrorView enyaErrorView = (EnyaDefaultErrorView) rootView;

      id = R.id.srlRefresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.userPresetRv;
      RecyclerView userPresetRv = rootView.findViewById(id);
      if (userPresetRv == null) {
        break missingId;
      }

      return new DrumFavorFragmentBinding((EnyaDefaultErrorView) rootView, enyaErrorView, srlRefresh,
          userPresetRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
