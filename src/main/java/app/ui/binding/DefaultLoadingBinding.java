/*
 * Binds a loading overlay layout whose FrameLayout root contains a RelativeLayout, a progress
 * image and a progress text. bind looks up those three views by ID and reuses the root itself as
 * parentLayout, so parentLayout and getRoot refer to the same object. The inflate overloads
 * inflate the layout and pass the result to bind, which throws naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class DefaultLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout loadingLayout;

  /**
   * Same object as the root; bind never looks it up by ID.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ImageView progressImg;

  @NonNull
  public final TextView progressTxt;

  private DefaultLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout loadingLayout, @NonNull FrameLayout parentLayout,
      @NonNull ImageView progressImg, @NonNull TextView progressTxt) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.parentLayout = parentLayout;
    this.progressImg = progressImg;
    this.progressTxt = progressTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. When attachToParent is true, the root is added to the parent
    // afterwards, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.default_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_layout;
      RelativeLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      // A cast rather than a lookup, so there is no null check and no ID to report. A root that is
      // not a FrameLayout throws ClassCastException instead of the missing-view message.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.progress_img;
      ImageView progressImg = rootView.findViewById(id);
      if (progressImg == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressTxt = rootView.findViewById(id);
      if (progressTxt == null) {
        break missingId;
      }

      return new DefaultLoadingBinding((FrameLayout) rootView, loadingLayout, parentLayout,
          progressImg, progressTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
