/*
 * Binds a FrameLayout layout containing three ImageViews: ivOkLeft, ivOkRight and tunerToneBtn.
 * inflate creates the layout and defers to bind. bind finds iv_ok_left, iv_ok_right and
 * tuner_tone_btn by id in that order and builds the binding only if all three exist. All three
 * share the ImageView type, so the ids alone decide which image lands in which field.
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

public final class TunerToneButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOkLeft;

  @NonNull
  public final ImageView ivOkRight;

  @NonNull
  public final ImageView tunerToneBtn;

  private TunerToneButtonBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivOkLeft,
      @NonNull ImageView ivOkRight, @NonNull ImageView tunerToneBtn) {
    this.rootView = rootView;
    this.ivOkLeft = ivOkLeft;
    this.ivOkRight = ivOkRight;
    this.tunerToneBtn = tunerToneBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TunerToneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TunerToneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tuner_tone_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TunerToneButtonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id and fails below.
    int id;
    // Ids are checked in order, so a layout lacking both iv_ok_right and tuner_tone_btn reports
    // iv_ok_right.
    missingId: {
      id = R.id.iv_ok_left;
      ImageView ivOkLeft = (ImageView) rootView.findViewById(id);
      if (ivOkLeft == null) {
        break missingId;
      }

      id = R.id.iv_ok_right;
      ImageView ivOkRight = (ImageView) rootView.findViewById(id);
      if (ivOkRight == null) {
        break missingId;
      }

      id = R.id.tuner_tone_btn;
      ImageView tunerToneBtn = (ImageView) rootView.findViewById(id);
      if (tunerToneBtn == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new TunerToneButtonBinding((FrameLayout) rootView, ivOkLeft, ivOkRight, tunerToneBtn);
    }
    // Only a break reaches here, leaving id set to the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
