/*
 * Binds the looper count-down layout, a RelativeLayout root with a countdown TextView and a
 * progress ImageView. inflate builds the tree and calls bind, which requires both children and
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class LooperCountDownLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countdownTv;

  @NonNull
  public final ImageView progressImg;

  private LooperCountDownLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countdownTv, @NonNull ImageView progressImg) {
    this.rootView = rootView;
    this.countdownTv = countdownTv;
    this.progressImg = progressImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LooperCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root gets no parent layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LooperCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root rather than the parent. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.looper_count_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LooperCountDownLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.countdownTv;
      TextView countdownTv = (TextView) rootView.findViewById(id);
      if (countdownTv == null) {
        break missingId;
      }

      id = R.id.progressImg;
      ImageView progressImg = (ImageView) rootView.findViewById(id);
      if (progressImg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so a missing child is
      // reported before a wrong root type would fail the cast.
      return new LooperCountDownLayoutBinding((RelativeLayout) rootView, countdownTv, progressImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
