/*
 * Binds a FrameLayout-rooted layout containing a ToolTeachPlayer. bind finds the player by id and
 * exposes the root again as ffToolPlayer, so ffToolPlayer and getRoot() return the same
 * FrameLayout. A missing player makes bind throw a NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;
import com.elterio.enyamusic.common.view.ToolTeachPlayer;

public final class ToolTeachVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolTeachPlayer detailPlayer;

  @NonNull
  public final FrameLayout ffToolPlayer;

  private ToolTeachVideoViewBinding(@NonNull FrameLayout rootView,
      @NonNull ToolTeachPlayer detailPlayer, @NonNull FrameLayout ffToolPlayer) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.ffToolPlayer = ffToolPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolTeachVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolTeachVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it hands back this layout's root rather than the
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.tool_teach_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolTeachVideoViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // With a single lookup, a break here always reports R.id.detail_player.
    missingId: {
      id = R.id.detail_player;
      // The cast assumes the view with this id is a ToolTeachPlayer. Another view type throws
      // ClassCastException rather than being reported as missing.
      ToolTeachPlayer detailPlayer = (ToolTeachPlayer) rootView.findViewById(id);
      if (detailPlayer == null) {
        break missingId;
      }

      // This is not searched by id. A root that is not a FrameLayout fails this cast.
      FrameLayout ffToolPlayer = (FrameLayout) rootView;

      return new ToolTeachVideoViewBinding((FrameLayout) rootView, detailPlayer, ffToolPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
