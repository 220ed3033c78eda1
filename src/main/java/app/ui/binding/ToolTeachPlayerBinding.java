/*
 * Collects typed references to the seventeen child views of the tool_teach_player layout under a
 * RelativeLayout root, among them ImageViews, time and title texts, a SeekBar, a ProgressBar, a
 * FrameLayout surface container and a noNetView. inflate produces the view tree and passes its
 * root to bind, which resolves each child by id in constructor order and throws on the first one
 * missing. The holder only stores the references; it wires no listener and sets no content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.VideoNoNetView;

public final class ToolTeachPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  /**
   * The field name is camelCase while the id it is found by is layout_bottom; the same mapping
   * holds for layoutTop, leftBlankView, rightBlankView and surfaceContainer.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final View leftBlankView;

  @NonNull
  public final ProgressBar loading;

  /**
   * Declared as VideoNoNetView, so the view with id noNetView must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VideoNoNetView noNetView;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final View rightBlankView;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * thumb and thumbImage are both looked up from the root, not from each other, so bind does not
   * require thumbImage to sit inside thumb.
   */
  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private; bind is the only caller, and because several parameters share a type (four TextViews,
   * four ImageViews, two plain Views) a reordering not mirrored at the call in bind would still
   * compile.
   */
  private ToolTeachPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView current, @NonNull ImageView fullscreen,
      @NonNull ConstraintLayout layoutBottom, @NonNull LinearLayout layoutTop,
      @NonNull View leftBlankView, @NonNull ProgressBar loading,
      @NonNull VideoNoNetView noNetView, @NonNull SeekBar progress, @NonNull View rightBlankView,
      @NonNull ImageView start, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull ImageView thumbImage, @NonNull TextView title,
      @NonNull TextView total, @NonNull TextView tvSpeed) {
    this.root = rootView;
    this.back = back;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.leftBlankView = leftBlankView;
    this.loading = loading;
    this.noNetView = noNetView;
    this.progress = progress;
    this.rightBlankView = rightBlankView;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.title = title;
    this.total = total;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolTeachPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolTeachPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so inflate returns the layout's own root, which bind needs;
    // attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_teach_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolTeachPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; a break leaves it on the missing id, which the code after the
    // block turns into a resource name for the exception.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.left_blank_view;
      // Typed as plain View, so only the presence of a view with id left_blank_view is checked,
      // not its class; rightBlankView below is handled the same way.
      View leftBlankView = rootView.findViewById(id);
      if (leftBlankView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noNetView;
      VideoNoNetView noNetView = rootView.findViewById(id);
      if (noNetView == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.right_blank_view;
      View rightBlankView = rootView.findViewById(id);
      if (rightBlankView == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the root is cast to RelativeLayout
      // here, so a different root type throws ClassCastException.
      return new ToolTeachPlayerBinding((RelativeLayout) rootView, back, current, fullscreen,
          layoutBottom, layoutTop, leftBlankView, loading, noNetView, progress, rightBlankView,
          start, surfaceContainer, thumb, thumbImage, title, total, tvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
