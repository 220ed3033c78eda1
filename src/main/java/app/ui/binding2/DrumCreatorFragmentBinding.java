/*
 * Wraps the drum creator fragment layout, a LinearLayout root holding an error view, a refresh
 * container and a preset list, so callers reach those views as typed fields. The inflate overloads
 * build the view tree from the layout resource and then hand it to bind. bind looks up each child
 * by id in a fixed order and either returns a fully populated binding or throws, naming the first
 * id it could not find. Fields are final and set once in the private constructor, so a binding
 * never holds a partial set of views.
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

public final class DrumCreatorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final RecyclerView userPresetRv;

  private DrumCreatorFragmentBinding(@NonNull LinearLayout root,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull RecyclerView userPresetRv) {
    this.root = root;
    this.enyaErrorView = enyaErrorView;
    this.srlRefresh = srlRefresh;
    this.userPresetRv = userPresetRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrumCreatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumCreatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater take layout parameters from the
    // parent, and attaching is done by hand just after. When attachToParent is true the parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.drum_creator_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumCreatorFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.enyaErrorView;
      EnyaDefaultErrorView enyaErrorView = rootView.findViewById(id);
      if (enyaErrorView == null) {
        break missingId;
      }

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

      return new DrumCreatorFragmentBinding((LinearLayout) rootView, enyaErrorView, srlRefresh,
          userPresetRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
