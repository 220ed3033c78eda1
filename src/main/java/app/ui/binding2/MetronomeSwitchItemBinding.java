/*
 * Binds loop_metronome_switch_list_item_layout, a LinearLayout holding a plain View and a
 * TextView. inflate builds the item and passes it to bind, which finds line_view and then
 * tv_metronome. It returns a binding only when both exist and otherwise throws a
 * NullPointerException naming the first missing id.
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
 * A view binding class for the 'loop_metronome_switch_list_item_layout.xml' layout file.
 * <p>
 * Provided access to the views in the layout with a proper type and a null-safety.
 */
public final class MetronomeSwitchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any widget type under line_view is accepted without a cast failure.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvMetronome;

  private MetronomeSwitchItemBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull TextView tvMetronome) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tvMetronome = tvMetronome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetronomeSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetronomeSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the item the parent's layout params while
    // leaving its placement to the caller or the branch below.
    View root = inflater.inflate(R.layout.loop_metronome_switch_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetronomeSwitchItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_metronome;
      TextView tvMetronome = rootView.findViewById(id);
      if (tvMetronome == null) {
        break missingId;
      }

      // Both children are checked before the root cast, so a missing view is reported ahead of a
      // wrong root type.
      return new MetronomeSwitchItemBinding((LinearLayout) rootView, lineView, tvMetronome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
