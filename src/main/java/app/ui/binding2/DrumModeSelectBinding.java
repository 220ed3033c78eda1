/*
 * Binds the activity_drum_mode_select screen: the TextViews iv_drum_higher and iv_drum_newer plus
 * a title layout under a LinearLayout root. Callers either inflate the layout, which then flows
 * into bind, or call bind on a view they already hold. bind checks the three ids in order and
 * builds the binding only when each is found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.tools.R;

/**
 * A view binding class for the 'activity_drum_mode_select.xml' layout file.
 * <p>
 * Provided access to the views in the layout with a proper type and a null-safety.
 */
public final class DrumModeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a TextView; the generic result of findViewById is cast on assignment, so a widget
   * of another type under this id throws ClassCastException.
   */
  @NonNull
  public final TextView ivDrumHigher;

  @NonNull
  public final TextView ivDrumNewer;

  @NonNull
  public final BaseTitleLayout titleLayout;

  private DrumModeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView ivDrumHigher,
      @NonNull TextView ivDrumNewer, @NonNull BaseTitleLayout titleLayout) {
    this.rootView = rootView;
    this.ivDrumHigher = ivDrumHigher;
    this.ivDrumNewer = ivDrumNewer;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with the parent's layout params. The attach branch below
    // then adds it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drum_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumModeSelectBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.iv_drum_higher;
      TextView ivDrumHigher = rootView.findViewById(id);
      if (ivDrumHigher == null) {
        break missingId;
      }

      id = R.id.iv_drum_newer;
      TextView ivDrumNewer = rootView.findViewById(id);
      if (ivDrumNewer == null) {
        break missingId;
      }

      // The title layout is checked last, so if both it and an earlier view are missing, the
      // earlier id is the one reported.
      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new DrumModeSelectBinding((LinearLayout) rootView, ivDrumHigher, ivDrumNewer,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
