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

/**
 * A view binding for the drum play panel.
 */
public final class DrumPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout btPlay;

  @NonNull
  public final ImageView drumCollect;

  @NonNull
  public final ImageView ivChangeVolume;

  @NonNull
  public final ImageView ivPlay;

  private DrumPlayBinding(@NonNull FrameLayout root, @NonNull FrameLayout btPlay,
      @NonNull ImageView drumCollect, @NonNull ImageView ivChangeVolume,
      @NonNull ImageView ivPlay) {
    this.root = root;
    this.btPlay = btPlay;
    this.drumCollect = drumCollect;
    this.ivChangeVolume = ivChangeVolume;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates the drum play panel layout.
   *
   * @param inflater The LayoutInflater to inflate the layout.
   *
   * @return The binding for the inflated drum play panel layout.
   */
  @NonNull
  public static DrumPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so the returned view is
    // always the inflated root.
    View root = inflater.inflate(R.layout.layout_drum_play, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All four views are required. Lookup stops at the first miss, and only that id is reported.
    missingId: {
      id = R.id.btPlay;
      FrameLayout btPlay = rootView.findViewById(id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.drumCollect;
      ImageView drumCollect = rootView.findViewById(id);
      if (drumCollect == null) {
        break missingId;
      }

      id = R.id.ivChangeVolume;
      ImageView ivChangeVolume = rootView.findViewById(id);
      if (ivChangeVolume == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new DrumPlayBinding((FrameLayout) rootView, btPlay, drumCollect, ivChangeVolume,
          ivPlay);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
