/*
 * Wraps the views of the new_drum_edit_part_name_dialog_layout layout under a LinearLayout root.
 * inflate builds the view tree, attaches it to a parent only on request and hands the root to
 * bind. bind looks up four required child views by id and keeps them in final fields. If any of
 * them is absent, bind throws instead of returning a partly filled object, so every field of a
 * returned binding is non-null.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;

public final class DrumEditPartNameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView nameLeftTv;

  @NonNull
  public final EditText saveEditTv;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DrumEditPartNameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull TextView nameLeftTv,
      @NonNull EditText saveEditTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.nameLeftTv = nameLeftTv;
    this.saveEditTv = saveEditTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumEditPartNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumEditPartNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the parent supply layout params. The root
    // is added by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.new_drum_edit_part_name_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumEditPartNameDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id that
    // failed. For example, if cancelBtn is found but confirmBtn is not, the message names
    // confirmBtn.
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

      id = R.id.nameLeftTv;
      TextView nameLeftTv = rootView.findViewById(id);
      if (nameLeftTv == null) {
        break missingId;
      }

      id = R.id.saveEditTv;
      EditText saveEditTv = rootView.findViewById(id);
      if (saveEditTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all four lookups succeed.
      return new DrumEditPartNameDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          nameLeftTv, saveEditTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
