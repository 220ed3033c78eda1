package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.ArcSeekBar;
import com.elterio.enyamusic.tools.R;

import java.util.Objects;

/**
 * A view binding for the drum seek control.
 */
public final class DrumSeekBinding implements ViewBinding {
  /**
   * This is the caller's parent, not a view created by inflating the layout.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ArcSeekBar seek;

  @NonNull
  public final TextView tvBpm;

  private DrumSeekBinding(@NonNull View root, @NonNull ArcSeekBar seek, @NonNull TextView tvBpm) {
    this.root = root;
    this.seek = seek;
    this.tvBpm = tvBpm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflates the seek control into the parent view.
   *
   * @param inflater The LayoutInflater to inflate the layout.
   * @param parent The parent view the layout is inflated into.
   *
   * @return The binding for the drum seek control, rooted at the parent view.
   */
  @NonNull
  public static DrumSeekBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate always attaches the layout's children to parent. The returned view
    // is ignored because bind works on parent.
    inflater.inflate(R.layout.layout_drum_seek, parent);
    // The search covers the whole parent. Views already there with id seek or tvBpm, or a second
    // inflate into the same parent, can make findViewById return an earlier match.
    return bind(parent);
  }

  @NonNull
  public static DrumSeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.seek;
      ArcSeekBar seek = rootView.findViewById(id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.tvBpm;
      TextView tvBpm = rootView.findViewById(id);
      if (tvBpm == null) {
        break missingId;
      }

      // No cast, so any View type is accepted as the root.
      return new DrumSeekBinding(rootView, seek, tvBpm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
