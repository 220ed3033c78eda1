/*
 * Wraps the search_recommend_course_list_view_layout layout, whose LinearLayout root holds one
 * required LinearLayout child, llCourse. inflate creates the views and hands the root to bind,
 * which checks for llCourse and builds the holder or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class SearchRecommendCourseListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llCourse;

  private SearchRecommendCourseListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCourse) {
    this.root = rootView;
    this.llCourse = llCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchRecommendCourseListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecommendCourseListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; when
    // attachToParent is true parent cannot be null.
    View root = inflater.inflate(R.layout.search_recommend_course_list_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecommendCourseListViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always reports llCourse's id; a root that is not a
    // LinearLayout fails at the cast instead.
    missingId: {
      id = R.id.llCourse;
      LinearLayout llCourse = rootView.findViewById(id);
      if (llCourse == null) {
        break missingId;
      }

      return new SearchRecommendCourseListViewBinding((LinearLayout) rootView, llCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
