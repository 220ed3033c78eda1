/*
 * Binds the drum fragment layout, whose root is an EnyaDefaultErrorView holding a drum controller
 * view, a drum setting view and a teach-video LinearLayout. The inflate overloads create the
 * layout and call bind, which looks up the children in order and throws on the first one missing.
 * The root is stored twice, as rootView and as enyaErrorView, so both fields always refer to the
 * same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.views.NewerDrumControllerView;
import com.elterio.enyamusic.tools.views.NewerDrumSettingView;

public final class NewerDrumFragmentBinding implements ViewBinding {
  @NonNull
  private final EnyaDefaultErrorView rootView;

  @NonNull
  public final NewerDrumControllerView drumControllerView;

  @NonNull
  public final NewerDrumSettingView drumSettingView;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final LinearLayout llTeachVideo;

  private NewerDrumFragmentBinding(@NonNull EnyaDefaultErrorView rootView,
      @NonNull NewerDrumControllerView drumControllerView,
      @NonNull NewerDrumSettingView drumSettingView, @NonNull EnyaDefaultErrorView enyaErrorView,
      @NonNull LinearLayout llTeachVideo) {
    this.rootView = rootView;
    this.drumControllerView = drumControllerView;
    this.drumSettingView = drumSettingView;
    this.enyaErrorView = enyaErrorView;
    this.llTeachVideo = llTeachVideo;
  }

  @Override
  @NonNull
  public EnyaDefaultErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewerDrumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewerDrumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is explicit so bind always sees the
    // error view root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_newer_drum_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewerDrumFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is controller, then setting view, then ll_teach_video, and id always
      // holds the one being checked.
      id = R.id.drum_controller_view;
      NewerDrumControllerView drumControllerView =
          (NewerDrumControllerView) rootView.findViewById(id);
      if (drumControllerView == null) {
        break missingId;
      }

      id = R.id.drum_setting_view;
      NewerDrumSettingView drumSettingView = (NewerDrumSettingView) rootView.findViewById(id);
      if (drumSettingView == null) {
        break missingId;
      }

      // The root view itself is the error view.
      EnyaDefaultErrorView enyaErrorView = (EnyaDefaultErrorView) rootView;

      // The root cast above runs before this lookup, so a root of the wrong type fails with
      // ClassCastException before ll_teach_video is checked.
      id = R.id.ll_teach_video;
      LinearLayout llTeachVideo = (LinearLayout) rootView.findViewById(id);
      if (llTeachVideo == null) {
        break missingId;
      }

      return new NewerDrumFragmentBinding((EnyaDefaultErrorView) rootView, drumControllerView,
          drumSettingView, enyaErrorView, llTeachVideo);
    }
    // Only the three looked-up children can reach this path; the root is never searched by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
