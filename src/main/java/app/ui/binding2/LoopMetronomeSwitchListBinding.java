/*
 * Binds a layout whose FrameLayout root holds a single list of beats, and exposes that list as a
 * typed field. inflate creates the tree from the layout resource and passes it to bind, which
 * finds the list by id and throws, naming the id, if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class LoopMetronomeSwitchListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView beatRv;

  private LoopMetronomeSwitchListBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView beatRv) {
    this.root = root;
    this.beatRv = beatRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoopMetronomeSwitchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopMetronomeSwitchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and the parent is null, this fails on the addView call.
    View root = inflater.inflate(R.layout.loop_metronome_switch_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopMetronomeSwitchListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With only one required child, the missing-id path can only report beat_rv. A root that is
      // not a FrameLayout fails on the cast below instead.
      id = R.id.beat_rv;
      RecyclerView beatRv = rootView.findViewById(id);
      if (beatRv == null) {
        break missingId;
      }

      return new LoopMetronomeSwitchListBinding((FrameLayout) rootView, beatRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
