/*
 * Binds the layout_drum_controller views: two ImageViews, a DrumSeekView and a TextView below a
 * LinearLayout root. inflate creates the tree and delegates to bind, which resolves the four
 * children in the order bpmAdd, bpmReduce, drumSeek, drumTap and returns a binding only when all
 * are present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;
import com.elterio.enyamusic.tools.drum.DrumSeekView;

/**
 * A view binding class for the 'layout_drum_controller.xml' layout file.
 * <p>
 * Provided access to the views in the layout with a proper type and a null-safety.
 */
public final class DrumControllerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bpmAdd;

  @NonNull
  public final ImageView bpmReduce;

  @NonNull
  public final DrumSeekView drumSeek;

  @NonNull
  public final TextView drumTap;

  private DrumControllerBinding(@NonNull LinearLayout rootView, @NonNull ImageView bpmAdd,
      @NonNull ImageView bpmReduce, @NonNull DrumSeekView drumSeek, @NonNull TextView drumTap) {
    this.rootView = rootView;
    this.bpmAdd = bpmAdd;
    this.bpmReduce = bpmReduce;
    this.drumSeek = drumSeek;
    this.drumTap = drumTap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is left to the branch below.
    // Inflating with attach true would return the parent rather than the new root, and bind needs
    // the root itself.
    View root = inflater.inflate(R.layout.layout_drum_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumControllerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: only the first absent
      // one in this sequence is named.
      id = R.id.bpmAdd;
      ImageView bpmAdd = rootView.findViewById(id);
      if (bpmAdd == null) {
        break missingId;
      }

      id = R.id.bpmReduce;
      ImageView bpmReduce = rootView.findViewById(id);
      if (bpmReduce == null) {
        break missingId;
      }

      id = R.id.drumSeek;
      DrumSeekView drumSeek = rootView.findViewById(id);
      if (drumSeek == null) {
        break missingId;
      }

      id = R.id.drumTap;
      TextView drumTap = rootView.findViewById(id);
      if (drumTap == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a wrong root type shows up as
      // ClassCastException only once every child is found.
      return new DrumControllerBinding((LinearLayout) rootView, bpmAdd, bpmReduce, drumSeek, drumTap
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
