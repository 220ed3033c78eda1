/*
 * Binds the views of layout item_drum_user_preset_item to final fields: a LinearLayout root
 * holding a plain View, a FrameLayout, a LinearLayout and three TextViews. An instance comes from
 * inflate, which inflates the layout detached and hands the root to bind, or from bind on a view
 * inflated elsewhere. bind resolves six ids in a fixed order and throws NullPointerException
 * naming the first one missing, so a returned binding holds only non-null views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class DrumUserPresetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child fields are final and set only by the constructor, so one binding always points at
   * the views of one inflated item.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPresetName;

  private DrumUserPresetItemBinding(@NonNull LinearLayout rootView, @NonNull View blankView,
      @NonNull FrameLayout flMore, @NonNull LinearLayout llName, @NonNull TextView tvBpm,
      @NonNull TextView tvCreateTime, @NonNull TextView tvPresetName) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.flMore = flMore;
    this.llName = llName;
    this.tvBpm = tvBpm;
    this.tvCreateTime = tvCreateTime;
    this.tvPresetName = tvPresetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the item's root are not applied until
   * the caller adds it to a container.
   */
  @NonNull
  public static DrumUserPresetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumUserPresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // the caller still decides about adding; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_drum_user_preset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumUserPresetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run blank_view, fl_more, ll_name, tv_bpm, tv_create_time, tv_preset_name; if
      // fl_more and tv_bpm are both absent, the block is left with id set to fl_more.
      id = R.id.blank_view;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.fl_more;
      FrameLayout flMore = rootView.findViewById(id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      TextView tvBpm = rootView.findViewById(id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_preset_name;
      TextView tvPresetName = rootView.findViewById(id);
      if (tvPresetName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DrumUserPresetItemBinding((LinearLayout) rootView, blankView, flMore, llName,
          tvBpm, tvCreateTime, tvPresetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
