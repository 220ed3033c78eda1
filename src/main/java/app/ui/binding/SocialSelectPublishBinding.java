/*
 * Binds a small chooser layout with two LinearLayout entries, one for image and one for video,
 * under a LinearLayout root. bind looks up both entries by ID and returns a binding only when both
 * are present; otherwise it throws, naming the absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

public final class SocialSelectPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llVideo;

  private SocialSelectPublishBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llImage,
      @NonNull LinearLayout llVideo) {
    this.rootView = rootView;
    this.llImage = llImage;
    this.llVideo = llVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialSelectPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialSelectPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the value passed to bind is always the layout's own root, even
    // when it is then added to the parent.
    View root = inflater.inflate(R.layout.view_social_select_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialSelectPublishBinding bind(@NonNull View rootView) {
    int id;
    // llImage is checked first, so if both IDs are absent the message names llImage.
    missingId: {
      id = R.id.llImage;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; the two entries were already checked for
      // null above.
      return new SocialSelectPublishBinding((LinearLayout) rootView, llImage, llVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
