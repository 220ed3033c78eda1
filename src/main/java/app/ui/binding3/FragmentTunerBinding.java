/*
 * Exposes the ten required child views of the fragment_tuner resource as typed final fields under
 * a FrameLayout root. The inflate overloads build the tree and pass its root to bind, which
 * resolves the ids one by one. The constructor runs only once all ten lookups have succeeded. A
 * missing id ends the search and throws a NullPointerException carrying that id's resource name.
 */
package app.ui.binding3;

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
import com.elterio.enyamusic.tools.tuner.ACCTunerBottomLayout;
import com.elterio.enyamusic.tools.tuner.ACCTunerEqualBottomLayout;
import com.elterio.enyamusic.tools.tuner.ACCTunerTopLayout;
import com.elterio.enyamusic.tools.tuner.ACCTunerUkuleleBottomLayout;
import com.elterio.cyvotec.R;

/**
 * Implements ViewBinding; getRoot returns the FrameLayout root, and the fields give direct access
 * to its children.
 */
public final class FragmentTunerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMengceng;

  /**
   * llTunerBottom, llTunerEqualBottom and llTunerUkuleleBottom each have their own custom class,
   * and bind requires all three to be present in the tree.
   */
  @NonNull
  public final ACCTunerBottomLayout llTunerBottom;

  @NonNull
  public final LinearLayout llTunerChange;

  @NonNull
  public final ACCTunerEqualBottomLayout llTunerEqualBottom;

  @NonNull
  public final ACCTunerTopLayout llTunerTop2;

  @NonNull
  public final ACCTunerUkuleleBottomLayout llTunerUkuleleBottom;

  /**
   * Declared as FrameLayout despite its rl prefix, so the view under rl_tuner must be a
   * FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout rlTuner;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvTunerChange;

  @NonNull
  public final ToolTeachVideoView videoView;

  /**
   * Private; bind calls it only after checking that none of the ten views is null.
   */
  private FragmentTunerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMengceng,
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

  /**
   * Returns the FrameLayout given to bind; the child fields all come from its subtree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the created root stands alone.
   */
  @NonNull
  public static FragmentTunerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTunerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root itself for bind; any attaching is
    // done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_tuner, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView and all its descendants, and each result is cast to its
   * variable's type; a view of another class under one of these ids throws ClassCastException.
   */
  @NonNull
  public static FragmentTunerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_mengceng;
      ImageView ivMengceng = rootView.findViewById(id);
      if (ivMengceng == null) {
        break missingId;
      }

      id = R.id.ll_tuner_bottom;
      ACCTunerBottomLayout llTunerBottom = rootView.findViewById(id);
      if (llTunerBottom == null) {
        break missingId;
      }

      id = R.id.ll_tuner_change;
      LinearLayout llTunerChange = rootView.findViewById(id);
      if (llTunerChange == null) {
        break missingId;
      }

      id = R.id.ll_tuner_equal_bottom;
      ACCTunerEqualBottomLayout llTunerEqualBottom = rootView.findViewById(id);
      if (llTunerEqualBottom == null) {
        break missingId;
      }

      id = R.id.ll_tuner_top2;
      ACCTunerTopLayout llTunerTop2 = rootView.findViewById(id);
      if (llTunerTop2 == null) {
        break missingId;
      }

      id = R.id.ll_tuner_ukulele_bottom;
      ACCTunerUkuleleBottomLayout llTunerUkuleleBottom = rootView.findViewById(id);
      if (llTunerUkuleleBottom == null) {
        break missingId;
      }

      id = R.id.rl_tuner;
      FrameLayout rlTuner = rootView.findViewById(id);
      if (rlTuner == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_tuner_change;
      TextView tvTunerChange = rootView.findViewById(id);
      if (tvTunerChange == null) {
        break missingId;
      }

      id = R.id.video_view;
      ToolTeachVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the top view itself to be a FrameLayout; otherwise ClassCastException is
      // thrown here, after all ten lookups.
      return new FragmentTunerBinding((FrameLayout) rootView, ivMengceng, llTunerBottom,
          llTunerChange, llTunerEqualBottom, llTunerTop2, llTunerUkuleleBottom, rlTuner, rvType,
          tvTunerChange, videoView);
    }
    // id still holds the lookup that failed. For example, with iv_mengceng present but
    // ll_tuner_bottom absent, ll_tuner_bottom is reported and the remaining ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
