/*
 * Wraps a layout whose root is itself a CourseItemView, so binding needs no child lookups and both
 * fields hold that same view.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.CourseItemView;
import com.elterio.enyamusic.me.R;

import java.util.Objects;

public final class ClassHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final CourseItemView rootView;

  @NonNull
  public final CourseItemView courseItemView;

  private ClassHistoryListItemBinding(@NonNull CourseItemView rootView,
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
  public static ClassHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the view joins parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.class_history_list_class_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassHistoryListItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other class throws ClassCastException; this binding has no missing-id path.
    CourseItemView courseItemView = (CourseItemView) rootView;

    return new ClassHistoryListItemBinding((CourseItemView) rootView, courseItemView);
  }
}
