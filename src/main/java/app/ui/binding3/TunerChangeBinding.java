/*
 * Wraps a layout whose LinearLayout root holds a single text view; inflate loads it, and bind
 * finds that view by id or throws naming it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class TunerChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTunerInstrument;

  private TunerChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTunerInstrument) {
    this.rootView = rootView;
    this.tvTunerInstrument = tvTunerInstrument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TunerChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TunerChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tuner_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TunerChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned inside the call, so when the lookup returns null the break still leaves
      // id set for the message below; with only one child, that message can only name
      // tv_tuner_instrument.
      TextView tvTunerInstrument = (TextView) rootView.findViewById(id = R.id.tv_tuner_instrument);
      if (tvTunerInstrument == null) {
        break missingId;
      }

      return new TunerChangeBinding((LinearLayout) rootView, tvTunerInstrument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
