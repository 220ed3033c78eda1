/*
 * Wraps a layout whose root is itself an EnyaEmptyView, so there are no children to look up and
 * binding is only a cast. inflate builds the root and passes it to bind, and bind can also wrap an
 * existing root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.EnyaEmptyView;

public final class DefaultErrorViewBinding implements ViewBinding {
  @NonNull
  private final EnyaEmptyView rootView;

  @NonNull
  public final EnyaEmptyView enyaEmptyView;

  private DefaultErrorViewBinding(@NonNull EnyaEmptyView rootView,
      @NonNull EnyaEmptyView enyaEmptyView) {
    this.rootView = rootView;
    this.enyaEmptyView = enyaEmptyView;
  }

  @Override
  @NonNull
  public EnyaEmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the addView below is the only place it is
    // attached. Passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.enya_default_error_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultErrorViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to the same object. A root of any other type fails here with
    // ClassCastException.
    EnyaEmptyView enyaEmptyView = (EnyaEmptyView) rootView;

    return new DefaultErrorViewBinding((EnyaEmptyView) rootView, enyaEmptyView);
  }
}
