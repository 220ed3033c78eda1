/*
 * Binds the VIP dialog layout, a LinearLayout root with two TextView buttons. inflate builds the
 * tree from the layout resource and passes it to bind, which finds buyVipBtn and then cancelBtn by
 * id. The buy button is looked up first, so if both are missing the error names only buyVipBtn.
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

public final class DrumFlowerVipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyVipBtn;

  @NonNull
  public final TextView cancelBtn;

  private DrumFlowerVipDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView buyVipBtn,
      @NonNull TextView cancelBtn) {
    this.rootView = rootView;
    this.buyVipBtn = buyVipBtn;
    this.cancelBtn = cancelBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumFlowerVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumFlowerVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the dialog root itself, which bind casts to
    // LinearLayout; a passed parent only lends layout params. A true attachToParent then requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.drum_flower_setting_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumFlowerVipDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.buyVipBtn;
      TextView buyVipBtn = (TextView) rootView.findViewById(id);
      if (buyVipBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      return new DrumFlowerVipDialogBinding((LinearLayout) rootView, buyVipBtn, cancelBtn);
    }
    // This is reached only through a break, so id is the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
