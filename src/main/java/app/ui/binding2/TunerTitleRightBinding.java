/*
 * Binds a small LinearLayout panel that contains a Switch. bind looks up only sw_index_enter by
 * id, and the panel field is taken from the root itself, so tunerTitleRightPanel and rootView are
 * the same object. A missing switch throws a NullPointerException naming sw_index_enter, the only
 * id that can be reported.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class TunerTitleRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the framework Switch, so the layout must use that class or a subclass under
   * sw_index_enter.
   */
  @NonNull
  public final Switch swIndexEnter;

  @NonNull
  public final LinearLayout tunerTitleRightPanel;

  private TunerTitleRightBinding(@NonNull LinearLayout rootView, @NonNull Switch swIndexEnter,
      @NonNull LinearLayout tunerTitleRightPanel) {
    this.rootView = rootView;
    this.swIndexEnter = swIndexEnter;
    this.tunerTitleRightPanel = tunerTitleRightPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TunerTitleRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TunerTitleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true calls addView and so needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tuner_title_right_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TunerTitleRightBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id and fails below.
    int id;
    missingId: {
      id = R.id.sw_index_enter;
      Switch swIndexEnter = (Switch) rootView.findViewById(id);
      if (swIndexEnter == null) {
        break missingId;
      }

      // No lookup is needed here, but a root that is not a LinearLayout throws ClassCastException.
      LinearLayout tunerTitleRightPanel = (LinearLayout) rootView;

      return new TunerTitleRightBinding((LinearLayout) rootView, swIndexEnter,
          tunerTitleRightPanel);
    }
    // Reached only when the switch lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
