/*
 * Gives typed access to a tag item layout: a LinearLayout root holding a label text view and a
 * spacer view. inflate builds the tree from the layout resource and hands it to bind, which
 * resolves both children by id and returns the binding, or throws naming the first id that was not
 * found.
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

public final class DrumFlowTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View blankView;

  @NonNull
  public final TextView tvTag;

  private DrumFlowTagItemBinding(@NonNull LinearLayout root, @NonNull View blankView,
      @NonNull TextView tvTag) {
    this.root = root;
    this.blankView = blankView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrumFlowTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumFlowTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drum_flow_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumFlowTagItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Ids are checked in field order, so if both views are absent the error names blank_view and
      // not tvTag. The search covers the root and all of its descendants.
      id = R.id.blank_view;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new DrumFlowTagItemBinding((LinearLayout) rootView, blankView, tvTag);
    }
    // The id variable still holds the value whose lookup failed, so getResourceName turns it into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
