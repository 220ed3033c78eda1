/*
 * Inflates or wraps the common_chord_title_right_layout view tree and holds typed references to
 * its views. Both inflate overloads end in bind, which either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

/**
 * Instances exist only through bind, so each one holds views already checked to be present.
 */
public final class ChordTitleRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTunerChange;

  @NonNull
  public final TextView tvTunerChange;

  private ChordTitleRightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTunerChange, @NonNull TextView tvTunerChange) {
    this.rootView = rootView;
    this.llTunerChange = llTunerChange;
    this.tvTunerChange = tvTunerChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChordTitleRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordTitleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent
    // without adding the view. Adding is done just below and only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.common_chord_title_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordTitleRightBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The root itself is the llTunerChange view, so rootView and llTunerChange are one object. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llTunerChange = (LinearLayout) rootView;

      id = R.id.tv_tuner_change;
      TextView tvTunerChange = rootView.findViewById(id);
      if (tvTunerChange == null) {
        break missingId;
      }

      return new ChordTitleRightBinding((LinearLayout) rootView, llTunerChange, tvTunerChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
