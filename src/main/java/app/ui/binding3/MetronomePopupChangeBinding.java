/*
 * Binds the R.layout.layout_metronome_popup_change layout and exposes the RecyclerView rvContent
 * and the TextView tvTitle beside the LinearLayout root. Both inflate overloads inflate without
 * attaching, add the view to the parent only on request, and then pass it to bind. bind fills
 * every field or throws.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class MetronomePopupChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  private MetronomePopupChangeBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView rvContent, @NonNull TextView tvTitle) {
    this.root = root;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MetronomePopupChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the view detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetronomePopupChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the returned binding wraps the layout root
    // and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_metronome_popup_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetronomePopupChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // rv_content is checked before tv_title. If both are missing, only rv_content appears in the
      // exception message.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new MetronomePopupChangeBinding((LinearLayout) rootView, rvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
