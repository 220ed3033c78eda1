/*
 * Gives typed, non-null references to the six required children of
 * drum_flower_select_filter_view_layout under a LinearLayout root: two TagFlowLayout views, two
 * TextView views, a FrameLayout and a plain View. A caller can inflate through either inflate
 * overload or bind an existing root; both paths go through bind. bind checks the children in a
 * fixed order and throws on the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.evrilin.android.common.ui.view.flowlayout.TagFlowLayout;

public final class DrumFlowerSelectFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout beatTagFlow;

  @NonNull
  public final TextView commitFilterBtn;

  @NonNull
  public final FrameLayout flBg;

  /**
   * Typed only as View, so any view class under ll_cover satisfies bind.
   */
  @NonNull
  public final View llCover;

  @NonNull
  public final TextView resetFilterBtn;

  @NonNull
  public final TagFlowLayout styleTagFlow;

  private DrumFlowerSelectFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout beatTagFlow, @NonNull TextView commitFilterBtn,
      @NonNull FrameLayout flBg, @NonNull View llCover, @NonNull TextView resetFilterBtn,
      @NonNull TagFlowLayout styleTagFlow) {
    this.rootView = rootView;
    this.beatTagFlow = beatTagFlow;
    this.commitFilterBtn = commitFilterBtn;
    this.flBg = flBg;
    this.llCover = llCover;
    this.resetFilterBtn = resetFilterBtn;
    this.styleTagFlow = styleTagFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no parent layout params and
   * stays detached.
   */
  @NonNull
  public static DrumFlowerSelectFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumFlowerSelectFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching under this method's control. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.drum_flower_select_filter_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumFlowerSelectFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run beatTagFlow, commitFilterBtn, fl_bg, ll_cover, resetFilterBtn, then
    // styleTagFlow. If several are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.beatTagFlow;
      TagFlowLayout beatTagFlow = rootView.findViewById(id);
      if (beatTagFlow == null) {
        break missingId;
      }

      id = R.id.commitFilterBtn;
      TextView commitFilterBtn = rootView.findViewById(id);
      if (commitFilterBtn == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = rootView.findViewById(id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      View llCover = rootView.findViewById(id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.resetFilterBtn;
      TextView resetFilterBtn = rootView.findViewById(id);
      if (resetFilterBtn == null) {
        break missingId;
      }

      id = R.id.styleTagFlow;
      TagFlowLayout styleTagFlow = rootView.findViewById(id);
      if (styleTagFlow == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast requires the root itself to
      // be a LinearLayout.
      return new DrumFlowerSelectFilterViewBinding((LinearLayout) rootView, beatTagFlow,
          commitFilterBtn, flBg, llCover, resetFilterBtn, styleTagFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
