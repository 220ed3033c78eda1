/*
 * Binds the looper track layout, rooted at a RelativeLayout, which holds two frame layouts, a
 * LoopAddTrackView and a RecyclerView. bind checks the four children by id in declaration order.
 * It either returns a binding with all four set or throws naming the first missing id; there is no
 * partial result. getRoot returns the same RelativeLayout that was inflated or passed in.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.views.LoopAddTrackView;

public final class LooperTrackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDelayTestTip;

  @NonNull
  public final FrameLayout flTest;

  /**
   * Held as LoopAddTrackView, so the lookup result is cast to that type on assignment. A layout
   * declaring another view class under this id fails in bind with ClassCastException.
   */
  @NonNull
  public final LoopAddTrackView loopAddTrackView;

  @NonNull
  public final RecyclerView trackRv;

  private LooperTrackBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDelayTestTip, @NonNull FrameLayout flTest,
      @NonNull LoopAddTrackView loopAddTrackView, @NonNull RecyclerView trackRv) {
    this.rootView = rootView;
    this.flDelayTestTip = flDelayTestTip;
    this.flTest = flTest;
    this.loopAddTrackView = loopAddTrackView;
    this.trackRv = trackRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LooperTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LooperTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root rather than the parent; the root is
    // added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.looper_track_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LooperTrackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_delay_test_tip;
      FrameLayout flDelayTestTip = rootView.findViewById(id);
      if (flDelayTestTip == null) {
        break missingId;
      }

      id = R.id.fl_test;
      FrameLayout flTest = rootView.findViewById(id);
      if (flTest == null) {
        break missingId;
      }

      id = R.id.loopAddTrackView;
      LoopAddTrackView loopAddTrackView = rootView.findViewById(id);
      if (loopAddTrackView == null) {
        break missingId;
      }

      id = R.id.track_rv;
      RecyclerView trackRv = rootView.findViewById(id);
      if (trackRv == null) {
        break missingId;
      }

      return new LooperTrackBinding((RelativeLayout) rootView, flDelayTestTip, flTest,
          loopAddTrackView, trackRv);
    }
    // Reached only through break, so id holds the last id attempted, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
