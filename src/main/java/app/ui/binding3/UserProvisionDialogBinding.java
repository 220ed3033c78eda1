/*
 * Holds the views of a dialog layout with two text views and an ExpandableTextView on a
 * LinearLayout root. The inflate overloads load the layout and pass its root to bind, which finds
 * each child by id in the order btn_agree, tv_protocol_content, tv_quit and throws on the first
 * missing one, so a returned holder has no null fields.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.expandabletextview.ExpandableTextView;
import com.elterio.cyvotec.R;

public final class UserProvisionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final ExpandableTextView tvProtocolContent;

  @NonNull
  public final TextView tvQuit;

  private UserProvisionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAgree,
      @NonNull ExpandableTextView tvProtocolContent, @NonNull TextView tvQuit) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.tvProtocolContent = tvProtocolContent;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProvisionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProvisionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the root joins it through addView when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_user_provision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProvisionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = (TextView) rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.tv_protocol_content;
      // The cast needs the view with this id to be an ExpandableTextView; a plain TextView under
      // the same id throws ClassCastException instead of reaching the null check.
      ExpandableTextView tvProtocolContent = (ExpandableTextView) rootView.findViewById(id);
      if (tvProtocolContent == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = (TextView) rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      return new UserProvisionDialogBinding((LinearLayout) rootView, btnAgree, tvProtocolContent,
          tvQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
