/*
 * Binds layout chord_practice_title_right_view, whose root LinearLayout holds one TextView, to
 * final fields reached through inflate or bind.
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

public final class ChordPracticeTitleRightViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind stores the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout llTunerChange;

  @NonNull
  public final TextView tvChange;

  private ChordPracticeTitleRightViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTunerChange, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.llTunerChange = llTunerChange;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChordPracticeTitleRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChordPracticeTitleRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back for bind; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.chord_practice_title_right_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChordPracticeTitleRightViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as this field, so no lookup is needed; a root that is not a LinearLayout
      // makes this cast throw ClassCastException.
      LinearLayout llTunerChange = (LinearLayout) rootView;

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      return new ChordPracticeTitleRightViewBinding((LinearLayout) rootView, llTunerChange,
          tvChange);
    }
    // Reached only after tv_change was not found; the id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
