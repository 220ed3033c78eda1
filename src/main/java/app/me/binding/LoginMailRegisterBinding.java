/*
 * Binds layout login_mail_register, under a FrameLayout root, to typed fields: one EditText, two
 * XEditText fields and three more views. inflate creates the tree and passes its root to bind.
 * bind resolves six views by ID in a fixed order and either constructs the instance or throws a
 * NullPointerException naming the first view it could not find.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;
import com.xw.repo.XEditText;

public final class LoginMailRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EditText etMail;

  /**
   * etMailPwd and etMailPwdAgain are separate views with distinct IDs; each is looked up and
   * checked on its own.
   */
  @NonNull
  public final XEditText etMailPwd;

  @NonNull
  public final XEditText etMailPwdAgain;

  @NonNull
  public final LinearLayout mailLogin;

  @NonNull
  public final TextView tvRegisterTips;

  @NonNull
  public final TextView tvSendEmail;

  private LoginMailRegisterBinding(@NonNull FrameLayout root, @NonNull EditText etMail,
      @NonNull XEditText etMailPwd, @NonNull XEditText etMailPwdAgain,
      @NonNull LinearLayout mailLogin, @NonNull TextView tvRegisterTips,
      @NonNull TextView tvSendEmail) {
    this.root = root;
    this.etMail = etMail;
    this.etMailPwd = etMailPwd;
    this.etMailPwdAgain = etMailPwdAgain;
    this.mailLogin = mailLogin;
    this.tvRegisterTips = tvRegisterTips;
    this.tvSendEmail = tvSendEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Lookups run from etMail to tvSendEmail. For example, a layout missing only mailLogin passes
   * the first three checks and fails on the fourth, so the message names mailLogin.
   */
  @NonNull
  public static LoginMailRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.etMail;
      EditText etMail = rootView.findViewById(id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.etMailPwd;
      XEditText etMailPwd = rootView.findViewById(id);
      if (etMailPwd == null) {
        break missingId;
      }

      id = R.id.etMailPwdAgain;
      XEditText etMailPwdAgain = rootView.findViewById(id);
      if (etMailPwdAgain == null) {
        break missingId;
      }

      id = R.id.mailLogin;
      LinearLayout mailLogin = rootView.findViewById(id);
      if (mailLogin == null) {
        break missingId;
      }

      id = R.id.tvRegisterTips;
      TextView tvRegisterTips = rootView.findViewById(id);
      if (tvRegisterTips == null) {
        break missingId;
      }

      id = R.id.tvSendEmail;
      TextView tvSendEmail = rootView.findViewById(id);
      if (tvSendEmail == null) {
        break missingId;
      }

      // All six lookups succeeded. The cast throws ClassCastException if the layout's top element
      // is not a FrameLayout.
      return new LoginMailRegisterBinding((FrameLayout) rootView, etMail, etMailPwd, etMailPwdAgain,
          mailLogin, tvRegisterTips, tvSendEmail);
    }
    // id was set just before the lookup that broke out, so it identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoginMailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the result. parent, if given, only
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.login_mail_register, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
