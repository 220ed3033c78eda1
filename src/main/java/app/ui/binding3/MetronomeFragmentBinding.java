/*
 * Binds the fragment_metronome layout, whose FrameLayout root also serves as the metronome
 * container. inflate creates the tree detached, attaches it on request and passes the root to
 * bind. bind casts the root first, then resolves three custom views by id in a fixed order. A
 * binding exists only when all three were found; otherwise bind throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.ToolTeachVideoView;
import com.elterio.enyamusic.tools.metronome.MetronomeControllerView;
import com.elterio.enyamusic.tools.metronome.MetronomeLightView;
import com.elterio.cyvotec.R;

public final class MetronomeFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout metroContainer;

  @NonNull
  public final MetronomeControllerView metronomeControllerView;

  @NonNull
  public final MetronomeLightView metronomeLightView;

  @NonNull
  public final ToolTeachVideoView videoView;

  /**
   * bind passes the same object as rootView and metroContainer, so getRoot() and metroContainer
   * are identical for every binding bind creates.
   */
  private MetronomeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout metroContainer,
      @NonNull MetronomeControllerView metronomeControllerView,
      @NonNull MetronomeLightView metronomeLightView, @NonNull ToolTeachVideoView videoView) {
    this.rootView = rootView;
    this.metroContainer = metroContainer;
    this.metronomeControllerView = metronomeControllerView;
    this.metronomeLightView = metronomeLightView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetronomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetronomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached only by the branch below; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_metronome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetronomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the metronome container.
      FrameLayout metroContainer = (FrameLayout) rootView;

      // The root cast above runs before any lookup. A root that is not a FrameLayout therefore
      // throws ClassCastException even when all three child views exist.
      id = R.id.metronome_controller_view;
      MetronomeControllerView metronomeControllerView = rootView.findViewById(id);
      if (metronomeControllerView == null) {
        break missingId;
      }

      id = R.id.metronome_light_view;
      MetronomeLightView metronomeLightView = rootView.findViewById(id);
      if (metronomeLightView == null) {
        break missingId;
      }

      id = R.id.video_view;
      // A view under video_view that is not a ToolTeachVideoView throws ClassCastException at this
      // generic assignment.
      ToolTeachVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new MetronomeFragmentBinding((FrameLayout) rootView, metroContainer,
          metronomeControllerView, metronomeLightView, videoView);
    }
    // id holds the last id tried. For example, it is R.id.metronome_light_view when the controller
    // view was found but the light view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
