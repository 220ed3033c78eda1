/*
 * Binds the teaching video list screen, a ConstraintLayout root holding a RecyclerView, a title
 * layout and a video view. inflate builds the tree from the layout resource and passes it to bind.
 * bind looks up the three children by id in that order and throws a NullPointerException naming
 * the first id not found, so a returned binding never has a missing view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.ToolTeachVideoView;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.tools.R;

public final class ToolTeachVideosListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTeachVideo;

  @NonNull
  public final BaseTitleLayout titleLayout;

  @NonNull
  public final ToolTeachVideoView videoView;

  private ToolTeachVideosListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTeachVideo, @NonNull BaseTitleLayout titleLayout,
      @NonNull ToolTeachVideoView videoView) {
    this.rootView = rootView;
    this.rvTeachVideo = rvTeachVideo;
    this.titleLayout = titleLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolTeachVideosListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolTeachVideosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this screen's root, which bind casts to ConstraintLayout. A true
    // attachToParent calls addView on parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.activity_tool_teach_videos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolTeachVideosListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rv_teach_video;
      RecyclerView rvTeachVideo = (RecyclerView) rootView.findViewById(id);
      if (rvTeachVideo == null) {
        break missingId;
      }

      // LooperLayoutBinding binds the same title_layout id to a NewTitleView. Here the view must
      // be a BaseTitleLayout or the cast throws ClassCastException.
      id = R.id.title_layout;
      BaseTitleLayout titleLayout = (BaseTitleLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      ToolTeachVideoView videoView = (ToolTeachVideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ToolTeachVideosListBinding((ConstraintLayout) rootView, rvTeachVideo, titleLayout,
          videoView);
    }
    // id holds the first of the three lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
