/*
 * Binds a layout whose root view is itself a TextView. inflate builds the view tree and passes it
 * to bind, which casts the root and stores it both as the root and as iKnowBtnTv, so both refer to
 * one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class GuideIknowBtnBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView iKnowBtnTv;

  private GuideIknowBtnBinding(@NonNull TextView rootView, @NonNull TextView iKnowBtnTv) {
    this.rootView = rootView;
    this.iKnowBtnTv = iKnowBtnTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideIknowBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideIknowBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, because with attach set the inflater returns the
    // parent rather than the layout root that bind expects. The parent is still passed so its
    // layout params apply to the new root.
    View root = inflater.inflate(R.layout.guide_iknow_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideIknowBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView iKnowBtnTv = (TextView) rootView;

    return new GuideIknowBtnBinding((TextView) rootView, iKnowBtnTv);
  }
}
