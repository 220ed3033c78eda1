/*
 * Binds new_drum_save_file_dialog_layout: a title TextView, an EditText and cancel and confirm
 * TextViews below a LinearLayout root. inflate builds the view tree and passes its root to bind.
 * bind checks cancelBtn, confirmBtn, saveEditTv and saveFileTitleTv in that order and returns a
 * binding holding all four, or throws a NullPointerException with the first missing id's resource
 * name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.tools.R;

/**
 * A view binding class for the 'new_drum_save_file_dialog_layout.xml' layout file.
 * <p>
 * Provided access to the views in the layout with a proper type and a null-safety.
 */
public final class DrumSaveFileDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Typed as EditText, so the saveEditTv lookup needs an EditText or subclass there; any other
   * view type throws ClassCastException at assignment.
   */
  @NonNull
  public final EditText saveEditTv;

  @NonNull
  public final TextView saveFileTitleTv;

  private DrumSaveFileDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull EditText saveEditTv,
      @NonNull TextView saveFileTitleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.saveEditTv = saveEditTv;
    this.saveFileTitleTv = saveFileTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumSaveFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the content root comes back detached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumSaveFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_drum_save_file_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, not the parent, so the lookups search only this
    // layout's views.
    return bind(root);
  }

  @NonNull
  public static DrumSaveFileDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.saveEditTv;
      EditText saveEditTv = rootView.findViewById(id);
      if (saveEditTv == null) {
        break missingId;
      }

      id = R.id.saveFileTitleTv;
      TextView saveFileTitleTv = rootView.findViewById(id);
      if (saveFileTitleTv == null) {
        break missingId;
      }

      // The root cast follows the lookups, so it runs only once all four children are found.
      return new DrumSaveFileDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          saveEditTv, saveFileTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
