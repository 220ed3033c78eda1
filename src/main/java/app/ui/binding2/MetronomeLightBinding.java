/*
 * Binds a small FrameLayout layout holding a frame and an ImageView. bind finds fl_root and then
 * iv_light_now by id under the given root and builds the binding once both exist. Otherwise it
 * throws a NullPointerException naming the first missing id. flRoot comes from a separate lookup,
 * so it is the same object as rootView only if the root itself carries the fl_root id, since
 * findViewById also checks the view it is called on.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class MetronomeLightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivLightNow;

  private MetronomeLightBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivLightNow) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivLightNow = ivLightNow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetronomeLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetronomeLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches it when asked, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.metronome_light_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetronomeLightBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id and fails below.
    int id;
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = (FrameLayout) rootView.findViewById(id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.iv_light_now;
      ImageView ivLightNow = (ImageView) rootView.findViewById(id);
      if (ivLightNow == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout independently of the flRoot lookup.
      return new MetronomeLightBinding((FrameLayout) rootView, flRoot, ivLightNow);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
