/*
 * Binds new_drum_style_select_activity_layout, a LinearLayout root holding a title layout, an
 * error view and a RecyclerView. Both inflate overloads end in bind. bind looks up the three
 * children by id and either returns a holder with all of them set or throws NullPointerException
 * naming the first missing id.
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
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.tools.R;

public final class NewDrumStyleSelectActivityBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a root of another type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  @NonNull
  public final EnyaDefaultErrorView errorView;

  @NonNull
  public final RecyclerView styleRv;

  private NewDrumStyleSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull EnyaDefaultErrorView errorView,
      @NonNull RecyclerView styleRv) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.errorView = errorView;
    this.styleRv = styleRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDrumStyleSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static NewDrumStyleSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_drum_style_select_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDrumStyleSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    // The checks run title layout, error view, then list. The id variable records which one
    // stopped the block.
    missingId: {
      id = R.id.baseTitleLayout;
      BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      EnyaDefaultErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.styleRv;
      RecyclerView styleRv = rootView.findViewById(id);
      if (styleRv == null) {
        break missingId;
      }

      return new NewDrumStyleSelectActivityBinding((LinearLayout) rootView, baseTitleLayout,
          errorView, styleRv);
    }
    // The resource name, not the raw int, goes into the message. For example, a missing styleRv
    // gives a name ending in id/styleRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
