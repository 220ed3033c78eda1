/*
 * Gives typed access to the one required text view in the music_tool_tap_tips_view layout. The
 * inflate overloads inflate the layout and pass its root to bind, which finds the child and casts
 * the root to FrameLayout. A missing child raises a NullPointerException that names its id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elterio.enyamusic.tools.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MusicToolTapTipsViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView musicTapTisTv;

  private MusicToolTapTipsViewBinding(@NonNull FrameLayout root,
      @NonNull TextView musicTapTisTv) {
    this.root = root;
    this.musicTapTisTv = musicTapTisTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MusicToolTapTipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent inflates the root without parent layout params and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicToolTapTipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when asked, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.music_tool_tap_tips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicToolTapTipsViewBinding bind(@NonNull View rootView) {
    // With only one child to find, a single null check replaces the labeled block used for layouts
    // with several children.
    int id = R.id.musicTapTisTv;
    TextView musicTapTisTv = (TextView) rootView.findViewById(id);
    if (musicTapTisTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top element to be a FrameLayout; any other class throws
    // ClassCastException.
    return new MusicToolTapTipsViewBinding((FrameLayout) rootView, musicTapTisTv);
  }
}
