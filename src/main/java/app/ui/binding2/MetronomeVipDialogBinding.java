/*
 * Binds a dialog layout with a LinearLayout root and two TextViews, goToOpenIv and tvCancel.
 * inflate builds the layout and passes its root to bind. bind looks up both views by id in that
 * order and builds the binding only when both are found. goToOpenIv is cast to TextView, so the
 * layout must declare a TextView or a subclass under that id.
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

import com.elterio.enyamusic.tools.R;

public final class MetronomeVipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goToOpenIv;

  @NonNull
  public final TextView tvCancel;

  private MetronomeVipDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView goToOpenIv,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.goToOpenIv = goToOpenIv;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetronomeVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetronomeVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the dialog view joins it solely through addView, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.metronome_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetronomeVipDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id and fails below.
    int id;
    missingId: {
      id = R.id.goToOpenIv;
      TextView goToOpenIv = (TextView) rootView.findViewById(id);
      if (goToOpenIv == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new MetronomeVipDialogBinding((LinearLayout) rootView, goToOpenIv, tvCancel);
    }
    // id is the one whose lookup returned null; for example, a layout with goToOpenIv but no
    // tvCancel reports tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
