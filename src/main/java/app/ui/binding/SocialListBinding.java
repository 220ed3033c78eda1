/*
 * Binds a social feed layout whose root is a custom error view containing a publish image, a
 * RecyclerView and a SmartRefreshLayout. The root is exposed twice, through getRoot and as
 * errorView, while bind resolves the three children by ID in the order ivPublish, rvSocial,
 * smartRefresh. Instances come from the inflate overloads or directly from bind, and any failed
 * lookup ends in an exception carrying that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SocialListBinding implements ViewBinding {
  @NonNull
  private final EnyaDefaultErrorView rootView;

  /**
   * An alias of the root view; it is not found by ID and so can never be the subject of the
   * missing-view error.
   */
  @NonNull
  public final EnyaDefaultErrorView errorView;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final RecyclerView rvSocial;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private SocialListBinding(@NonNull EnyaDefaultErrorView rootView,
      @NonNull EnyaDefaultErrorView errorView, @NonNull ImageView ivPublish,
      @NonNull RecyclerView rvSocial, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.ivPublish = ivPublish;
    this.rvSocial = rvSocial;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public EnyaDefaultErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes on the layout's root have nothing to resolve
    // against and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_social_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup leave through a single break to the shared error
    // path below, instead of repeating the throw for each view.
    missingId: {
      EnyaDefaultErrorView errorView = (EnyaDefaultErrorView) rootView;
      id = R.id.ivPublish;
      ImageView ivPublish = rootView.findViewById(id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.rvSocial;
      RecyclerView rvSocial = rootView.findViewById(id);
      if (rvSocial == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new SocialListBinding((EnyaDefaultErrorView) rootView, errorView, ivPublish, rvSocial,
          smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
