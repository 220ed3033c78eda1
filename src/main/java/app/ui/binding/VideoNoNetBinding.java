/*
 * Binds a no-network notice layout made of a refresh LinearLayout and a text view under a
 * LinearLayout root. The inflate overloads inflate it and pass the root to bind, which resolves
 * both children by ID and throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class VideoNoNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFresh;

  @NonNull
  public final TextView tvNet;

  private VideoNoNetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFresh,
      @NonNull TextView tvNet) {
    this.rootView = rootView;
    this.llFresh = llFresh;
    this.tvNet = tvNet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params; the inflater returns the root itself, which
    // is then added to the parent by hand when requested.
    View root = inflater.inflate(R.layout.view_video_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNoNetBinding bind(@NonNull View rootView) {
    int id;
    // If both IDs are absent, llFresh is checked first, so the message names it.
    missingId: {
      id = R.id.llFresh;
      LinearLayout llFresh = rootView.findViewById(id);
      if (llFresh == null) {
        break missingId;
      }

      id = R.id.tvNet;
      TextView tvNet = rootView.findViewById(id);
      if (tvNet == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the two children were already checked for
      // null above.
      return new VideoNoNetBinding((LinearLayout) rootView, llFresh, tvNet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
