/*
 * Binds the drum style layout, whose FrameLayout root holds two TextViews and two ImageViews.
 * inflate creates the tree and calls bind, which looks up the four child views in order and throws
 * a NullPointerException naming the first id not found. The root is stored twice, as rootView and
 * as drumStyleView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class LayoutDrumStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView drumName;

  @NonNull
  public final TextView drumStyle;

  @NonNull
  public final FrameLayout drumStyleView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivUpdateName;

  private LayoutDrumStyleBinding(@NonNull FrameLayout rootView, @NonNull TextView drumName,
      @NonNull TextView drumStyle, @NonNull FrameLayout drumStyleView,
      @NonNull ImageView ivCollect, @NonNull ImageView ivUpdateName) {
    this.rootView = rootView;
    this.drumName = drumName;
    this.drumStyle = drumStyle;
    this.drumStyleView = drumStyleView;
    this.ivCollect = ivCollect;
    this.ivUpdateName = ivUpdateName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrumStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no container layout params and leaves it detached,
    // so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrumStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's own root. Attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_drum_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrumStyleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.drumName;
      TextView drumName = (TextView) rootView.findViewById(id);
      if (drumName == null) {
        break missingId;
      }

      id = R.id.drumStyle;
      TextView drumStyle = (TextView) rootView.findViewById(id);
      if (drumStyle == null) {
        break missingId;
      }

      // This is the root cast and not a child lookup, so it cannot be missing. The cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout drumStyleView = (FrameLayout) rootView;

      id = R.id.ivCollect;
      ImageView ivCollect = (ImageView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivUpdateName;
      ImageView ivUpdateName = (ImageView) rootView.findViewById(id);
      if (ivUpdateName == null) {
        break missingId;
      }

      return new LayoutDrumStyleBinding((FrameLayout) rootView, drumName, drumStyle, drumStyleView,
          ivCollect, ivUpdateName);
    }
    // For example, if ivCollect is missing, id is left at R.id.ivCollect. The message names that
    // entry even if ivUpdateName is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
