/*
 * Binds the dialog_message_setting layout: a LinearLayout root with a Switch and three TextViews.
 * Either inflate overload builds the tree and calls bind. bind resolves the four children in a
 * fixed order and builds the binding only when all of them are found; otherwise it throws
 * NullPointerException with the missing id's resource name.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;

public final class DialogMessageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchNotify;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNotify;

  private DialogMessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchNotify, @NonNull TextView tvClose, @NonNull TextView tvDescription,
      @NonNull TextView tvNotify) {
    this.rootView = rootView;
    this.switchNotify = switchNotify;
    this.tvClose = tvClose;
    this.tvDescription = tvDescription;
    this.tvNotify = tvNotify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from no container and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, so passing true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageSettingBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // The order is switch_notify, tv_close, tv_description, then tv_notify, and only the first
    // missing view is reported.
    missingId: {
      id = R.id.switch_notify;
      Switch switchNotify = rootView.findViewById(id);
      if (switchNotify == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      TextView tvNotify = rootView.findViewById(id);
      if (tvNotify == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new DialogMessageSettingBinding((LinearLayout) rootView, switchNotify, tvClose,
          tvDescription, tvNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
