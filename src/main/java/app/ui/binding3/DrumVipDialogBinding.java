/*
 * Gives typed access to the views of a dialog layout: three image views, a frame and a text view
 * on a LinearLayout root. The inflate overloads load the layout and pass it to bind, and bind can
 * also take a view inflated elsewhere. bind finds the five children by id in order and throws on
 * the first one missing, so a returned holder never holds a null field.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class DrumVipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goToOpenIv;

  @NonNull
  public final FrameLayout imgCoverFl;

  @NonNull
  public final ImageView setImg;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ImageView vipImgSelect;

  private DrumVipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView goToOpenIv,
      @NonNull FrameLayout imgCoverFl, @NonNull ImageView setImg, @NonNull TextView tipsTv,
      @NonNull ImageView vipImgSelect) {
    this.rootView = rootView;
    this.goToOpenIv = goToOpenIv;
    this.imgCoverFl = imgCoverFl;
    this.setImg = setImg;
    this.tipsTv = tipsTv;
    this.vipImgSelect = vipImgSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params for the root, and the
    // view stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drum_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumVipDialogBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, id holds that view's id; e.g. if setImg is missing after
    // goToOpenIv and imgCoverFl were found, the message names setImg.
    missingId: {
      id = R.id.goToOpenIv;
      ImageView goToOpenIv = (ImageView) rootView.findViewById(id);
      if (goToOpenIv == null) {
        break missingId;
      }

      id = R.id.imgCoverFl;
      FrameLayout imgCoverFl = (FrameLayout) rootView.findViewById(id);
      if (imgCoverFl == null) {
        break missingId;
      }

      id = R.id.setImg;
      ImageView setImg = (ImageView) rootView.findViewById(id);
      if (setImg == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = (TextView) rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.vipImgSelect;
      ImageView vipImgSelect = (ImageView) rootView.findViewById(id);
      if (vipImgSelect == null) {
        break missingId;
      }

      // Every child has been found by this point; the remaining cast needs the root to be a
      // LinearLayout.
      return new DrumVipDialogBinding((LinearLayout) rootView, goToOpenIv, imgCoverFl, setImg,
          tipsTv, vipImgSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
