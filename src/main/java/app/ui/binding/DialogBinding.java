/*
 * Binds a dialog layout with a title, a content text, left and right buttons drawn as text views,
 * and a divider, all under a LinearLayout root. An instance is built only by bind, called either
 * directly on an existing root or through the inflate overloads, and each public field is final
 * and set once. bind checks the views in a fixed order (divider, left, right, content, title) and
 * throws an exception naming the first ID it cannot find.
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

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogBinding(@NonNull LinearLayout rootView, @NonNull View btDivider,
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
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For example, inflate(inflater, container, true) inflates with container supplying layout
   * params, adds the root to container, and returns a binding whose getRoot is that root, not
   * container.
   */
  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.enya_common_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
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

      return new DialogBinding((LinearLayout) rootView, btDivider, btLeft, btRight, content, title);
    }
    // For example, if content is absent, id still holds R.id.content and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
