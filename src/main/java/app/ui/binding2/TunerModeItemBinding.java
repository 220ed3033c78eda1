/*
 * Binds a list item layout whose root is a single TextView, so the binding holds that one view
 * twice: as the root and as tvMode.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class TunerModeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so setting text through either field changes the one view.
   */
  @NonNull
  public final TextView tvMode;

  private TunerModeItemBinding(@NonNull TextView rootView, @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TunerModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TunerModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tuner_mode_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TunerModeItemBinding bind(@NonNull View rootView) {
    // No child search happens here. The only checks are this explicit null test and the cast
    // below, which throws ClassCastException for a root that is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvMode = (TextView) rootView;

    return new TunerModeItemBinding((TextView) rootView, tvMode);
  }
}
