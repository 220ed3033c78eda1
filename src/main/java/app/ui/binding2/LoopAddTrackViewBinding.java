/*
 * Wraps the root LinearLayout of loop_add_track_view_layout; no child views are exposed by id, so
 * bind only checks and casts the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class LoopAddTrackViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoopAddTrackViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoopAddTrackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopAddTrackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loop_add_track_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopAddTrackViewBinding bind(@NonNull View rootView) {
    // Rejects a null root with message rootView; without this check the cast below would let null
    // through, since casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a LinearLayout throws ClassCastException here.
    return new LoopAddTrackViewBinding((LinearLayout) rootView);
  }
}
