/*
 * Gives typed access to the email-sent confirmation screen: a LinearLayout root holding three text
 * views. inflate loads the layout and calls bind on the root. bind finds the content text, the
 * title text and the login text in that order, and returns the binding once all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class LoginMailSendSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainSendSucContentTv;

  @NonNull
  public final TextView mainSendSucTitleTv;

  /**
   * The text view found by the tvLogin id.
   */
  @NonNull
  public final TextView tvLogin;

  private LoginMailSendSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mainSendSucContentTv, @NonNull TextView mainSendSucTitleTv,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.mainSendSucContentTv = mainSendSucContentTv;
    this.mainSendSucTitleTv = mainSendSucTitleTv;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMailSendSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMailSendSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is controlled by the flag below; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_login_mail_send_success, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMailSendSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The content view is looked up first, then the title, then tvLogin; this order decides
      // which missing id is reported.
      id = R.id.mainSendSucContentTv;
      TextView mainSendSucContentTv = rootView.findViewById(id);
      if (mainSendSucContentTv == null) {
        break missingId;
      }

      id = R.id.mainSendSucTitleTv;
      TextView mainSendSucTitleTv = rootView.findViewById(id);
      if (mainSendSucTitleTv == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout, after all three lookups
      // have succeeded.
      return new LoginMailSendSuccessBinding((LinearLayout) rootView, mainSendSucContentTv,
          mainSendSucTitleTv, tvLogin);
    }
    // id still holds the id whose lookup returned null; for example, if only the title is missing,
    // the message names mainSendSucTitleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
