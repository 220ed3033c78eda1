/*
 * Binds the layout_drum_title_right_view layout to its LinearLayout root and three views in its
 * tree: a mode container, its text view and a FootStepDeviceTitleConnectView. inflate builds the
 * tree and passes it to bind, which must find all three ids before constructing the object. As a
 * result, every field is non-null once an instance exists.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.FootStepDeviceTitleConnectView;
import com.elterio.cyvotec.R;

public final class DrumTitleRightViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final FootStepDeviceTitleConnectView mFootStepDeviceTitleConnectView;

  @NonNull
  public final TextView tvMode;

  private DrumTitleRightViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMode,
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

  /**
   * Shorthand for inflating detached, with no parent to supply layout params.
   */
  @NonNull
  public static DrumTitleRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumTitleRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards still returns the layout's own
    // root to bind. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_drum_title_right_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumTitleRightViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.llMode;
      LinearLayout llMode = rootView.findViewById(id);
      if (llMode == null) {
        break missingId;
      }

      // Lookup order decides which id the error names: if llMode is absent, that id is reported
      // even when this view is missing too.
      id = R.id.mFootStepDeviceTitleConnectView;
      FootStepDeviceTitleConnectView mFootStepDeviceTitleConnectView = rootView.findViewById(id);
      if (mFootStepDeviceTitleConnectView == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      return new DrumTitleRightViewBinding((LinearLayout) rootView, llMode,
          mFootStepDeviceTitleConnectView, tvMode);
    }
    // Resolves the numeric id to its resource name, so the exception names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
