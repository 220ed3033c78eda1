/*
 * Binds the view_newer_drum_controller layout to typed fields: a LinearLayout holding two
 * FrameLayouts, a SeekBar, an ImageView, a RelativeLayout and a NewDrumSeekProgressView. inflate
 * builds the tree and hands its root to bind. bind checks the six children in order and returns a
 * populated binding, or throws for the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.drum.NewDrumSeekProgressView;

public final class NewerDrumControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout addMetroBtn;

  @NonNull
  public final SeekBar gainSeekbar;

  /**
   * bind casts ll_play to ImageView, so that ID must belong to an ImageView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView llPlay;

  @NonNull
  public final FrameLayout minusMetroBtn;

  @NonNull
  public final RelativeLayout rlTap;

  @NonNull
  public final NewDrumSeekProgressView seekProgressView;

  /**
   * Stores each reference as given; bind calls it only after every lookup has succeeded.
   */
  private NewerDrumControllerBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout addMetroBtn, @NonNull SeekBar gainSeekbar, @NonNull ImageView llPlay,
      @NonNull FrameLayout minusMetroBtn, @NonNull RelativeLayout rlTap,
      @NonNull NewDrumSeekProgressView seekProgressView) {
    this.root = root;
    this.addMetroBtn = addMetroBtn;
    this.gainSeekbar = gainSeekbar;
    this.llPlay = llPlay;
    this.minusMetroBtn = minusMetroBtn;
    this.rlTap = rlTap;
    this.seekProgressView = seekProgressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewerDrumControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewerDrumControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment happens via addView, so the
    // layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_newer_drum_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewerDrumControllerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so at a break it identifies the failed view; for example,
    // R.id.rl_tap after four checks have passed.
    int id;
    missingId: {
      id = R.id.addMetroBtn;
      FrameLayout addMetroBtn = (FrameLayout) rootView.findViewById(id);
      if (addMetroBtn == null) {
        break missingId;
      }

      id = R.id.gainSeekbar;
      SeekBar gainSeekbar = (SeekBar) rootView.findViewById(id);
      if (gainSeekbar == null) {
        break missingId;
      }

      id = R.id.ll_play;
      ImageView llPlay = (ImageView) rootView.findViewById(id);
      if (llPlay == null) {
        break missingId;
      }

      id = R.id.minusMetroBtn;
      FrameLayout minusMetroBtn = (FrameLayout) rootView.findViewById(id);
      if (minusMetroBtn == null) {
        break missingId;
      }

      id = R.id.rl_tap;
      RelativeLayout rlTap = (RelativeLayout) rootView.findViewById(id);
      if (rlTap == null) {
        break missingId;
      }

      id = R.id.seekProgressView;
      NewDrumSeekProgressView seekProgressView = (NewDrumSeekProgressView) rootView.findViewById(id);
      if (seekProgressView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new NewerDrumControllerBinding((LinearLayout) rootView, addMetroBtn, gainSeekbar,
          llPlay, minusMetroBtn, rlTap, seekProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, so the exception identifies which
    // view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
