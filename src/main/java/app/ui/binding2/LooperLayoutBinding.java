/*
 * Binds the main looper screen layout, a FrameLayout root holding six custom views: bottom
 * controller, count-down, drum, title, track and a wave effect panel. inflate creates the tree
 * from the layout resource and passes it to bind. bind finds each child by id in field order,
 * casts it to its custom class and keeps it in a public final field. If an id is not found, bind
 * throws a NullPointerException with that id's resource name, so no binding exists with a missing
 * view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.looper.NewBottomControllerView;
import com.elterio.enyamusic.tools.looper.NewCountDownView;
import com.elterio.enyamusic.tools.looper.NewDrumView;
import com.elterio.enyamusic.tools.looper.NewTitleView;
import com.elterio.enyamusic.tools.looper.NewTrackView;
import com.elterio.enyamusic.tools.views.LoopAudioWaveEffectViewPanel;

public final class LooperLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewBottomControllerView bottomControllerView;

  @NonNull
  public final NewCountDownView countdownView;

  @NonNull
  public final NewDrumView drumView;

  @NonNull
  public final NewTitleView titleLayout;

  @NonNull
  public final NewTrackView trackView;

  @NonNull
  public final LoopAudioWaveEffectViewPanel waveEffectViewPanel;

  private LooperLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull NewBottomControllerView bottomControllerView,
      @NonNull NewCountDownView countdownView, @NonNull NewDrumView drumView,
      @NonNull NewTitleView titleLayout, @NonNull NewTrackView trackView,
      @NonNull LoopAudioWaveEffectViewPanel waveEffectViewPanel) {
    this.rootView = rootView;
    this.bottomControllerView = bottomControllerView;
    this.countdownView = countdownView;
    this.drumView = drumView;
    this.titleLayout = titleLayout;
    this.trackView = trackView;
    this.waveEffectViewPanel = waveEffectViewPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LooperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the caller must attach the returned root to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LooperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns this screen's root, which bind later casts to
    // FrameLayout. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_new_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LooperLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_controller_view;
      // The cast throws ClassCastException if the view under this id is not a
      // NewBottomControllerView. The same holds for each custom-view lookup below.
      NewBottomControllerView bottomControllerView = (NewBottomControllerView) rootView.findViewById(id);
      if (bottomControllerView == null) {
        break missingId;
      }

      id = R.id.countdown_view;
      NewCountDownView countdownView = (NewCountDownView) rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.drum_view;
      NewDrumView drumView = (NewDrumView) rootView.findViewById(id);
      if (drumView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      NewTitleView titleLayout = (NewTitleView) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.track_view;
      NewTrackView trackView = (NewTrackView) rootView.findViewById(id);
      if (trackView == null) {
        break missingId;
      }

      id = R.id.waveEffectViewPanel;
      LoopAudioWaveEffectViewPanel waveEffectViewPanel = (LoopAudioWaveEffectViewPanel) rootView.findViewById(id);
      if (waveEffectViewPanel == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all six lookups. A root of another type
      // fails this cast, not the lookups.
      return new LooperLayoutBinding((FrameLayout) rootView, bottomControllerView, countdownView,
          drumView, titleLayout, trackView, waveEffectViewPanel);
    }
    // id is the first of the six ids, in the order above, whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
