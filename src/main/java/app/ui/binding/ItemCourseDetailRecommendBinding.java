/*
 * Binds a layout whose root is a CourseItemView and exposes it both as the root and as
 * courseItemView, which are the same object. inflate builds the tree and always routes it through
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.CourseItemView;

public final class ItemCourseDetailRecommendBinding implements ViewBinding {
  @NonNull
  private final CourseItemView rootView;

  @NonNull
  public final CourseItemView courseItemView;

  private ItemCourseDetailRecommendBinding(@NonNull CourseItemView rootView,
      @NonNull CourseItemView courseItemView) {
    this.rootView = rootView;
    this.courseItemView = courseItemView;
  }

  @Override
  @NonNull
  public CourseItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the return value. With attach set, the inflater
    // would return the parent instead, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.item_course_detail_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailRecommendBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    CourseItemView courseItemView = (CourseItemView) rootView;

    return new ItemCourseDetailRecommendBinding((CourseItemView) rootView, courseItemView);
  }
}
