/*
 * Binds a title view layout that places a title text among three plain spacer views under a
 * LinearLayout root. The inflate overloads inflate the layout and call bind, which finds the four
 * children in order and constructs the object only when all exist. A missing child produces a
 * NullPointerException naming its id. The spacer fields are typed as plain View, so any view type
 * with a matching id satisfies the lookup.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class NewDrumPagerTitleViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * backBlankView, frontBlankView and spaceView are plain View fields, so only their presence is
   * checked, not their type.
   */
  @NonNull
  public final View backBlankView;

  @NonNull
  public final View frontBlankView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvTitle;

  private NewDrumPagerTitleViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View backBlankView, @NonNull View frontBlankView, @NonNull View spaceView,
      @NonNull TextView tvTitle) {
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

  /**
   * Creates the title layout without a parent, leaving it detached.
   */
  @NonNull
  public static NewDrumPagerTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so bind gets this layout's own root; the manual addView handles
   * attachment. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static NewDrumPagerTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_drum_pager_title_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the three spacer views exist but tv_title does not, id stays R.id.tv_title and the message
   * names it.
   */
  @NonNull
  public static NewDrumPagerTitleViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root element type and throws
      // ClassCastException if it differs.
      return new NewDrumPagerTitleViewLayoutBinding((LinearLayout) rootView, backBlankView,
          frontBlankView, spaceView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
