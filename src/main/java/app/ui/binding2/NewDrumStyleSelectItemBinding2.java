/*
 * Binds a drum style list item: a LinearLayout root with a plain View (lineView) and TextViews for
 * name, BPM and beat. inflate builds the tree from the layout resource and hands it to bind. bind
 * requires all four children and throws a NullPointerException naming the first id it cannot find.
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

public final class NewDrumStyleSelectItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvBeat;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvName;

  private NewDrumStyleSelectItemBinding2(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull TextView tvBeat, @NonNull TextView tvBpm, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tvBeat = tvBeat;
    this.tvBpm = tvBpm;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDrumStyleSelectItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDrumStyleSelectItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this item's root and not the parent; the parent, if any, only supplies
    // layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.new_drum_style_select_style_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDrumStyleSelectItemBinding2 bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.line_view;
      // There is no cast, because lineView is typed as View and any widget under this id is
      // accepted; it fails only if it is absent.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_beat;
      TextView tvBeat = (TextView) rootView.findViewById(id);
      if (tvBeat == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      TextView tvBpm = (TextView) rootView.findViewById(id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new NewDrumStyleSelectItemBinding2((LinearLayout) rootView, lineView, tvBeat, tvBpm,
          tvName);
    }
    // For example, if tv_bpm is missing, the lookups of line_view and tv_beat have already passed,
    // so the message names tv_bpm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
