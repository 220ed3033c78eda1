/*
 * Binds an item layout with a LinearLayout root holding a CourseItemView and a TextView. Both
 * inflate overloads pass the inflated root to bind. bind finds the two children by ID and
 * constructs the binding only if both exist; otherwise it throws a NullPointerException naming the
 * absent one.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.CourseItemView;
import com.elterio.enyamusic.me.R;

public final class ItemMyBuyCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A child of the root found by R.id.itemView, not the root itself; the root is held separately
   * and returned by getRoot.
   */
  @NonNull
  public final CourseItemView itemView;

  @NonNull
  public final TextView tvLeaveTime;

  private ItemMyBuyCourseBinding(@NonNull LinearLayout root, @NonNull CourseItemView itemView,
      @NonNull TextView tvLeaveTime) {
    this.root = root;
    this.itemView = itemView;
    this.tvLeaveTime = tvLeaveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyBuyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBuyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout parameters. With true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_my_buy_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBuyCourseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.itemView;
      CourseItemView itemView = rootView.findViewById(id);
      if (itemView == null) {
        break missingId;
      }

      // Example: if itemView exists but tvLeaveTime does not, the break leaves id at
      // R.id.tvLeaveTime, so that ID's name appears in the exception.
      id = R.id.tvLeaveTime;
      TextView tvLeaveTime = rootView.findViewById(id);
      if (tvLeaveTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only once both children are found.
      return new ItemMyBuyCourseBinding((LinearLayout) rootView, itemView, tvLeaveTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
