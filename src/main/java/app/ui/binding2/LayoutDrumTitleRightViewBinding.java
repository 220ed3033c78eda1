/*
 * Binds a title-bar layout with a LinearLayout root, a mode LinearLayout, a mode TextView and a
 * FootStepDeviceTitleConnectView. inflate creates the tree from the layout resource and passes it
 * to bind. bind finds the three children by id in field order, casts each one, and throws a
 * NullPointerException with the resource name of the first one not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.FootStepDeviceTitleConnectView;
import com.elterio.enyamusic.tools.R;

public final class LayoutDrumTitleRightViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final FootStepDeviceTitleConnectView mFootStepDeviceTitleConnectView;

  @NonNull
  public final TextView tvMode;

  /**
   * The constructor is private, so instances exist only after bind has found every view.
   */
  private LayoutDrumTitleRightViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMode,
      @NonNull FootStepDeviceTitleConnectView mFootStepDeviceTitleConnectView,
      @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.llMode = llMode;
    this.mFootStepDeviceTitleConnectView = mFootStepDeviceTitleConnectView;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrumTitleRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrumTitleRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the returned view is this layout's root and not the parent.
    // Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_drum_title_right_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrumTitleRightViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.llMode;
      LinearLayout llMode = (LinearLayout) rootView.findViewById(id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.mFootStepDeviceTitleConnectView;
      // findViewById returns a plain View. The cast throws ClassCastException if the view under
      // this id is of another class, and bind does not catch it.
      FootStepDeviceTitleConnectView mFootStepDeviceTitleConnectView = (FootStepDeviceTitleConnectView) rootView.findViewById(id);
      if (mFootStepDeviceTitleConnectView == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = (TextView) rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      return new LayoutDrumTitleRightViewBinding((LinearLayout) rootView, llMode,
          mFootStepDeviceTitleConnectView, tvMode);
    }
    // Only a failed lookup reaches here; id is the first of llMode,
    // mFootStepDeviceTitleConnectView and tvMode that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
