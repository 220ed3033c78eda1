/*
 * Binds the loop_save_view layout, holding its FrameLayout root and the single required EditText
 * under file_name_et. inflate creates the root, and bind checks for that child and throws if it is
 * absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

public final class LoopSaveViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText fileNameEt;

  /**
   * Private, so instances come only from bind, after the EditText lookup has succeeded.
   */
  private LoopSaveViewBinding(@NonNull FrameLayout rootView, @NonNull EditText fileNameEt) {
    this.rootView = rootView;
    this.fileNameEt = fileNameEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoopSaveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoopSaveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.loop_save_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoopSaveViewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here can only report file_name_et.
    missingId: {
      id = R.id.file_name_et;
      EditText fileNameEt = rootView.findViewById(id);
      if (fileNameEt == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new LoopSaveViewBinding((FrameLayout) rootView, fileNameEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
