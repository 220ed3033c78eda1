/*
 * Wraps R.layout.activity_shortcut_enter_layout, which exposes no child views. The binding carries
 * only its LinearLayout root, and bind performs no id lookups.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class ShortcutEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ShortcutEnterBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShortcutEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shortcut_enter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutEnterBinding bind(@NonNull View rootView) {
    // Nothing else here dereferences rootView. Without this check, a null argument would pass the
    // cast and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ShortcutEnterBinding((LinearLayout) rootView);
  }
}
