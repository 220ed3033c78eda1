/*
 * Binds the activity_edit_name layout: an editable title field, a delete icon, a hint text and a
 * BaseTitleLayout header under a LinearLayout root. inflate creates the tree and passes it to
 * bind. bind checks the four ids in the order et_title, ivDelete, title_layout, tv_hint and builds
 * the object only when none is missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.cyvotec.R;

public final class EditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final BaseTitleLayout titleLayout;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, and bind is its only caller, so the non-null annotations hold for every instance.
   */
  private EditNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle,
      @NonNull ImageView ivDelete, @NonNull BaseTitleLayout titleLayout,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.ivDelete = ivDelete;
    this.titleLayout = titleLayout;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so layout params still come from parent. Attaching happens
    // afterwards only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Stores only the five references. The fields are final, so they keep pointing at these
      // views even if the tree is later changed.
      return new EditNameBinding((LinearLayout) rootView, etTitle, ivDelete, titleLayout, tvHint);
    }
    // For example, with et_title and ivDelete present but title_layout absent, id holds
    // title_layout's value and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
