/*
 * Gives typed access to the three-column address picker: a LinearLayout root holding three
 * WheelViews and an inner LinearLayout. inflate loads the layout and hands the root to bind. bind
 * finds options1, options2, options3 and then optionspicker, and returns the binding only when all
 * four exist. The first one missing ends the process with a NullPointerException that names its
 * id.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.elterio.enyamusic.me.R;

public final class PickerAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  /**
   * The inner LinearLayout found by the optionspicker id; because it is found by id, it is not the
   * root object.
   */
  @NonNull
  public final LinearLayout optionspicker;

  private PickerAddressBinding(@NonNull LinearLayout rootView, @NonNull WheelView options1,
      @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the picker root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_picker_address, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The wheels are checked left to right by id, then the container, so a missing options2 is
      // reported even if options3 is also absent.
      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new PickerAddressBinding((LinearLayout) rootView, options1, options2, options3,
          optionspicker);
    }
    // id holds the last id tried; for example, a missing optionspicker gives a message that ends
    // with optionspicker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
