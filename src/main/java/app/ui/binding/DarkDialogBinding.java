/*
 * Binds a dialog layout made of a title, a content text, left and right button texts and a divider
 * under a LinearLayout root. It resolves the same five IDs, in the same order, as DialogBinding,
 * but it inflates a different layout resource, so that layout must define all five IDs too. The
 * inflate overloads load the layout and delegate to bind, which checks each view in turn and
 * throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.R;

/**
 * 深色调Dialog
 */
public final class DarkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a plain View, so any view type may carry this ID in the layout.
   */
  @NonNull
  public final View btDivider;

  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private DarkDialogBinding(@NonNull LinearLayout rootView, @NonNull View btDivider,
      @NonNull TextView btLeft, @NonNull TextView btRight, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btDivider = btDivider;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent supplies layout params and nothing is attached, so
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enya_common_dark_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DarkDialogBinding bind(@NonNull View rootView) {
    // Set immediately before each findViewById, so a break leaves the failing ID here for the
    // error message.
    int id;
    missingId: {
      id = R.id.bt_divider;
      View btDivider = rootView.findViewById(id);
      if (btDivider == null) {
        break missingId;
      }

      id = R.id.bt_left;
      TextView btLeft = rootView.findViewById(id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      TextView btRight = rootView.findViewById(id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DarkDialogBinding((LinearLayout) rootView, btDivider, btLeft, btRight, content,
          title);
    }
    // Runs only after a break, that is, when one of the five lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
