/*
 * Wraps the login_mail_update layout in an object whose fields hold its root LinearLayout, the
 * XEditText etMail and the TextViews tvEnter and tvTitle. Both inflate overloads create the view
 * tree and hand it to bind. bind is the one place that looks up the children and builds the
 * instance through the private constructor, so callers that already hold an inflated root can call
 * it directly.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;
import com.xw.repo.XEditText;

public final class LoginMailUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etMail;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvTitle;

  private LoginMailUpdateBinding(@NonNull LinearLayout rootView, @NonNull XEditText etMail,
      @NonNull TextView tvEnter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMail = etMail;
    this.tvEnter = tvEnter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMailUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from the XML are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMailUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater use parent for the root's
    // layout params without adding the root to it. Adding happens below only on request, and a
    // null parent with attachToParent true throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.login_mail_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMailUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first missing view. For
    // example, if etMail and tvEnter exist but tvTitle does not, id is R.id.tvTitle and the
    // message ends with that id's resource name.
    missingId: {
      id = R.id.etMail;
      XEditText etMail = rootView.findViewById(id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LoginMailUpdateBinding((LinearLayout) rootView, etMail, tvEnter, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
