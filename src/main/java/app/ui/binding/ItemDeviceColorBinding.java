/*
 * Binds a layout whose root is a plain View, with no children looked up. bind stores that one view
 * as both the root and vSelect.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class ItemDeviceColorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vSelect;

  private ItemDeviceColorBinding(@NonNull View rootView, @NonNull View vSelect) {
    this.rootView = rootView;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceColorBinding bind(@NonNull View rootView) {
    // This check is needed because no cast or lookup touches rootView, so a null would otherwise
    // pass through into both fields unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View type is accepted, so beyond the null check above this step cannot fail.
    View vSelect = rootView;

    return new ItemDeviceColorBinding(rootView, vSelect);
  }
}
