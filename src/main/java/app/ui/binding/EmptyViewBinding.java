/*
 * Binds the empty view layout, which is a LinearLayout root holding an ImageView and two
 * TextViews. inflate creates the root and passes it to bind, which also accepts an existing root.
 * bind looks up iv_empty, tv_empty and tv_retry in that order and throws with the name of the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the private root, exposed publicly under the panel name.
   */
  @NonNull
  public final LinearLayout emptyViewPanel;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRetry;

  private EmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyViewPanel, @NonNull ImageView ivEmpty, @NonNull TextView tvEmpty,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.emptyViewPanel = emptyViewPanel;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the addView call below attaches the view, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.enya_empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException without reaching the id checks.
      LinearLayout emptyViewPanel = (LinearLayout) rootView;

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      return new EmptyViewBinding((LinearLayout) rootView, emptyViewPanel, ivEmpty, tvEmpty,
          tvRetry);
    }
    // id holds the last value assigned before the break. For example, with iv_empty present and
    // tv_empty absent, id is R.id.tv_empty and tv_retry is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
