/*
 * Binds the part-name dialog's cancel and confirm texts, name label and edit field to typed
 * fields. The inflate overloads inflate the dialog layout and pass its root to bind, which
 * resolves the four children in order. bind builds the instance through the private constructor
 * only when all four exist. Otherwise it throws a NullPointerException with the missing id's
 * resource name.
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

public final class NewDrumEditPartNameDialogBinding implements ViewBinding {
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

  private NewDrumEditPartNameDialogBinding(@NonNull LinearLayout rootView,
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

  /**
   * No parent is given, so the root stays unattached and has no container layout params.
   */
  @NonNull
  public static NewDrumEditPartNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and then added by hand when requested, so bind receives
   * the dialog root. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static NewDrumEditPartNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_drum_edit_part_name_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If cancelBtn, confirmBtn and nameLeftTv are found but saveEditTv is not, id is left at
   * R.id.saveEditTv and the exception names that id.
   */
  @NonNull
  public static NewDrumEditPartNameDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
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

      // Runs only after every lookup succeeded. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new NewDrumEditPartNameDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          nameLeftTv, saveEditTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
