/*
 * Binds the tuner fragment layout: a FrameLayout root holding an image, top and three bottom tuner
 * layouts, a change row with its text, a frame, a RecyclerView and a video view. The inflate
 * overloads create the layout and call bind. bind looks up all ten children by id in field order
 * and throws on the first absent one, so a binding never holds a null view. Each tuner layout has
 * its own custom type and is cast to it, so a type mismatch under any id surfaces as
 * ClassCastException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.ToolTeachVideoView;
import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.tuner.ACCTunerBottomLayout;
import com.elterio.enyamusic.tools.tuner.ACCTunerEqualBottomLayout;
import com.elterio.enyamusic.tools.tuner.ACCTunerTopLayout;
import com.elterio.enyamusic.tools.tuner.ACCTunerUkuleleBottomLayout;

public final class TunerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMengceng;

  @NonNull
  public final ACCTunerBottomLayout llTunerBottom;

  @NonNull
  public final LinearLayout llTunerChange;

  @NonNull
  public final ACCTunerEqualBottomLayout llTunerEqualBottom;

  /**
   * Bound from R.id.ll_tuner_top2; no other top layout is looked up.
   */
  @NonNull
  public final ACCTunerTopLayout llTunerTop2;

  @NonNull
  public final ACCTunerUkuleleBottomLayout llTunerUkuleleBottom;

  /**
   * Typed FrameLayout in both field and cast, so the layout must provide a FrameLayout under
   * rl_tuner.
   */
  @NonNull
  public final FrameLayout rlTuner;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvTunerChange;

  @NonNull
  public final ToolTeachVideoView videoView;

  private TunerFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMengceng,
      @NonNull ACCTunerBottomLayout llTunerBottom, @NonNull LinearLayout llTunerChange,
      @NonNull ACCTunerEqualBottomLayout llTunerEqualBottom,
      @NonNull ACCTunerTopLayout llTunerTop2,
      @NonNull ACCTunerUkuleleBottomLayout llTunerUkuleleBottom, @NonNull FrameLayout rlTuner,
      @NonNull RecyclerView rvType, @NonNull TextView tvTunerChange,
      @NonNull ToolTeachVideoView videoView) {
    this.rootView = rootView;
    this.ivMengceng = ivMengceng;
    this.llTunerBottom = llTunerBottom;
    this.llTunerChange = llTunerChange;
    this.llTunerEqualBottom = llTunerEqualBottom;
    this.llTunerTop2 = llTunerTop2;
    this.llTunerUkuleleBottom = llTunerUkuleleBottom;
    this.rlTuner = rlTuner;
    this.rvType = rvType;
    this.tvTunerChange = tvTunerChange;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TunerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TunerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it joins parent only through addView, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tuner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TunerFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id and fails below.
    int id;
    // Ten lookups in field order; if only video_view is missing, the nine before it succeed and
    // the exception names video_view.
    missingId: {
      id = R.id.iv_mengceng;
      ImageView ivMengceng = (ImageView) rootView.findViewById(id);
      if (ivMengceng == null) {
        break missingId;
      }

      id = R.id.ll_tuner_bottom;
      ACCTunerBottomLayout llTunerBottom = (ACCTunerBottomLayout) rootView.findViewById(id);
      if (llTunerBottom == null) {
        break missingId;
      }

      id = R.id.ll_tuner_change;
      LinearLayout llTunerChange = (LinearLayout) rootView.findViewById(id);
      if (llTunerChange == null) {
        break missingId;
      }

      id = R.id.ll_tuner_equal_bottom;
      // Each bottom layout is cast to its own class, so the layout must place the matching class
      // under each of the three ids.
      ACCTunerEqualBottomLayout llTunerEqualBottom = (ACCTunerEqualBottomLayout) rootView.findViewById(id);
      if (llTunerEqualBottom == null) {
        break missingId;
      }

      id = R.id.ll_tuner_top2;
      ACCTunerTopLayout llTunerTop2 = (ACCTunerTopLayout) rootView.findViewById(id);
      if (llTunerTop2 == null) {
        break missingId;
      }

      id = R.id.ll_tuner_ukulele_bottom;
      ACCTunerUkuleleBottomLayout llTunerUkuleleBottom = (ACCTunerUkuleleBottomLayout) rootView.findViewById(id);
      if (llTunerUkuleleBottom == null) {
        break missingId;
      }

      id = R.id.rl_tuner;
      FrameLayout rlTuner = (FrameLayout) rootView.findViewById(id);
      if (rlTuner == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = (RecyclerView) rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_tuner_change;
      TextView tvTunerChange = (TextView) rootView.findViewById(id);
      if (tvTunerChange == null) {
        break missingId;
      }

      id = R.id.video_view;
      ToolTeachVideoView videoView = (ToolTeachVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new TunerFragmentBinding((FrameLayout) rootView, ivMengceng, llTunerBottom,
          llTunerChange, llTunerEqualBottom, llTunerTop2, llTunerUkuleleBottom, rlTuner, rvType,
          tvTunerChange, videoView);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
