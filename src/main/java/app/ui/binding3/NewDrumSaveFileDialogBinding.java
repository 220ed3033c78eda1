/*
 * Exposes the four required child views of the new_drum_save_file_dialog_layout resource as typed
 * final fields under a LinearLayout root. The inflate overloads create the tree and pass it to
 * bind, which finds each id in order and builds the binding only when all are present. A missing
 * id throws a NullPointerException naming it.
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

/**
 * Implements ViewBinding; getRoot gives the dialog's LinearLayout, and the fields give its
 * children.
 */
public final class NewDrumSaveFileDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancelBtn and confirmBtn are held as TextView, so any TextView subclass under those ids
   * satisfies the lookup.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * An EditText, the only field here whose view takes text input.
   */
  @NonNull
  public final EditText saveEditTv;

  @NonNull
  public final TextView saveFileTitleTv;

  /**
   * Private; bind calls it only after all four lookups have returned views.
   */
  private NewDrumSaveFileDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull EditText saveEditTv,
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
  public static NewDrumSaveFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDrumSaveFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root that bind needs; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.new_drum_save_file_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. A view of the wrong class under one of
   * these ids throws ClassCastException at its assignment.
   */
  @NonNull
  public static NewDrumSaveFileDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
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

      // The cast requires rootView itself to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new NewDrumSaveFileDialogBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          saveEditTv, saveFileTitleTv);
    }
    // With cancelBtn present but confirmBtn absent, id holds confirmBtn's id, so that name is
    // reported and the later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
