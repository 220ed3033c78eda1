/*
 * Holds typed references to the three required children of the activity_new_drum layout: a
 * fragment container, an error view and a title layout, all under a LinearLayout root. Both
 * inflate overloads end in bind, which finds each child by id and builds the holder only when all
 * three exist; otherwise it throws.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.tools.R;

public final class ActivityNewDrumBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView containerView;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final BaseTitleLayout titleLayout;

  private ActivityNewDrumBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView containerView, @NonNull EnyaDefaultErrorView enyaErrorView,
      @NonNull BaseTitleLayout titleLayout) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.enyaErrorView = enyaErrorView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewDrumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root picks up the parent's layout params,
   * then attaches it only when asked. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityNewDrumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_drum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDrumBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first child that was not
    // found.
    missingId: {
      id = R.id.containerView;
      FragmentContainerView containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.enya_error_view;
      EnyaDefaultErrorView enyaErrorView = rootView.findViewById(id);
      if (enyaErrorView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityNewDrumBinding((LinearLayout) rootView, containerView, enyaErrorView,
          titleLayout);
    }
    // For example, if containerView is found but enya_error_view is missing, id stays at
    // R.id.enya_error_view and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
