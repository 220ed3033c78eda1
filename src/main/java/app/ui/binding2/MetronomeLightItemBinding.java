/*
 * Binds a single metronome light item, a LinearLayout root holding one ImageView. Either inflate
 * overload creates the layout and calls bind, which finds iv_light and throws if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class MetronomeLightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLight;

  private MetronomeLightItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLight) {
    this.rootView = rootView;
    this.ivLight = ivLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetronomeLightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetronomeLightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately so bind gets the item
    // root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.metronome_light_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetronomeLightItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is checked, so a failure always reports iv_light.
      id = R.id.iv_light;
      ImageView ivLight = (ImageView) rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new MetronomeLightItemBinding((LinearLayout) rootView, ivLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
