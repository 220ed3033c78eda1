/*
 * Binds the tuner mode list layout, a LinearLayout root containing one RecyclerView. Both inflate
 * overloads create the layout and pass it to bind, which finds tuner_mode_rv and throws naming
 * that ID if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class TunerModeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tunerModeRv;

  private TunerModeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView tunerModeRv) {
    this.rootView = rootView;
    this.tunerModeRv = tunerModeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TunerModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TunerModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below so bind gets the list
    // root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tuner_mode_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TunerModeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, any failure here reports tuner_mode_rv.
      id = R.id.tuner_mode_rv;
      RecyclerView tunerModeRv = (RecyclerView) rootView.findViewById(id);
      if (tunerModeRv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new TunerModeListBinding((LinearLayout) rootView, tunerModeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
