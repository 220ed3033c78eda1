/*
 * Gives typed access to the views of the view_higher_drum_controller layout: four FrameLayouts,
 * three ImageViews, a RelativeLayout, a NewDrumSeekProgressView and four TextViews under a
 * LinearLayout root. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks up all thirteen children by id in a fixed sequence. The first child that is absent ends
 * the lookups and raises a NullPointerException naming its id, so a returned binding has every
 * field set. Instances are created only inside bind, through the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.drum.NewDrumSeekProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewHigherDrumControllerBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flLoop;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final FrameLayout flPreBeat;

  @NonNull
  public final FrameLayout flStop;

  @NonNull
  public final ImageView ivLoop;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPreBeat;

  @NonNull
  public final RelativeLayout rlController;

  /**
   * Cast from the view with id seekProgressView, so that element in the layout must be a
   * NewDrumSeekProgressView or subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final NewDrumSeekProgressView seekProgressView;

  @NonNull
  public final TextView tvAddFlower;

  @NonNull
  public final TextView tvPreBeat;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, and bind calls it only after every lookup has returned non-null.
   */
  private ViewHigherDrumControllerBinding(@NonNull LinearLayout root, @NonNull FrameLayout flLoop,
      @NonNull FrameLayout flPlay, @NonNull FrameLayout flPreBeat, @NonNull FrameLayout flStop,
      @NonNull ImageView ivLoop, @NonNull ImageView ivPlay, @NonNull ImageView ivPreBeat,
      @NonNull RelativeLayout rlController, @NonNull NewDrumSeekProgressView seekProgressView,
      @NonNull TextView tvAddFlower, @NonNull TextView tvPreBeat, @NonNull TextView tvRandom,
      @NonNull TextView tvSave) {
    this.root = root;
    this.flLoop = flLoop;
    this.flPlay = flPlay;
    this.flPreBeat = flPreBeat;
    this.flStop = flStop;
    this.ivLoop = ivLoop;
    this.ivPlay = ivPlay;
    this.ivPreBeat = ivPreBeat;
    this.rlController = rlController;
    this.seekProgressView = seekProgressView;
    this.tvAddFlower = tvAddFlower;
    this.tvPreBeat = tvPreBeat;
    this.tvRandom = tvRandom;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHigherDrumControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the controller is inflated detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHigherDrumControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets it generate layout params for the root while
    // the root stays the returned view; it is added afterwards only when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.view_higher_drum_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHigherDrumControllerBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go FrameLayouts first, then ImageViews, the RelativeLayout, the progress view and
    // the TextViews; if iv_play is absent, the four FrameLayouts and iv_loop are found, the break
    // leaves id equal to R.id.iv_play, and the seven lookups after it are skipped.
    missingId: {
      id = R.id.fl_loop;
      FrameLayout flLoop = (FrameLayout) rootView.findViewById(id);
      if (flLoop == null) {
        break missingId;
      }

      id = R.id.fl_play;
      FrameLayout flPlay = (FrameLayout) rootView.findViewById(id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.fl_pre_beat;
      FrameLayout flPreBeat = (FrameLayout) rootView.findViewById(id);
      if (flPreBeat == null) {
        break missingId;
      }

      id = R.id.fl_stop;
      FrameLayout flStop = (FrameLayout) rootView.findViewById(id);
      if (flStop == null) {
        break missingId;
      }

      id = R.id.iv_loop;
      ImageView ivLoop = (ImageView) rootView.findViewById(id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pre_beat;
      ImageView ivPreBeat = (ImageView) rootView.findViewById(id);
      if (ivPreBeat == null) {
        break missingId;
      }

      id = R.id.rl_controller;
      RelativeLayout rlController = (RelativeLayout) rootView.findViewById(id);
      if (rlController == null) {
        break missingId;
      }

      id = R.id.seekProgressView;
      // As with the other lookups, a view of the wrong class here throws ClassCastException rather
      // than reaching the null check.
      NewDrumSeekProgressView seekProgressView = (NewDrumSeekProgressView) rootView.findViewById(id);
      if (seekProgressView == null) {
        break missingId;
      }

      id = R.id.tv_add_flower;
      TextView tvAddFlower = (TextView) rootView.findViewById(id);
      if (tvAddFlower == null) {
        break missingId;
      }

      id = R.id.tv_pre_beat;
      TextView tvPreBeat = (TextView) rootView.findViewById(id);
      if (tvPreBeat == null) {
        break missingId;
      }

      id = R.id.tv_random;
      TextView tvRandom = (TextView) rootView.findViewById(id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; several neighbours share a type, so a swap
      // would compile and silently bind the wrong views.
      return new ViewHigherDrumControllerBinding((LinearLayout) rootView, flLoop, flPlay, flPreBeat,
          flStop, ivLoop, ivPlay, ivPreBeat, rlController, seekProgressView, tvAddFlower, tvPreBeat,
          tvRandom, tvSave);
    }
    // getResourceName gives the entry name behind id, which identifies the absent child in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
