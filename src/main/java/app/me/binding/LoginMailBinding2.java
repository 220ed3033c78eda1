/*
 * Binds the views of layout login_mail, under a FrameLayout root, to typed fields, including one
 * XEditText for the password. inflate builds the tree, optionally adds it to a parent, and hands
 * the root to bind. bind resolves seven views by ID in a fixed order and builds the instance
 * through the private constructor. If any view is absent, it throws a NullPointerException naming
 * the first missing one.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;
import com.xw.repo.XEditText;

public final class LoginMailBinding2 implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout; it is what getRoot returns.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EditText etMail;

  /**
   * Typed as XEditText, so if the layout puts a plain EditText at this ID, the lookup in bind
   * fails with ClassCastException rather than with a missing-view error.
   */
  @NonNull
  public final XEditText etPassword;

  @NonNull
  public final ImageView ivComeBack;

  @NonNull
  public final LinearLayout registerAccount;

  @NonNull
  public final TextView tvComeBack;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  private LoginMailBinding2(@NonNull FrameLayout root, @NonNull EditText etMail,
      @NonNull XEditText etPassword, @NonNull ImageView ivComeBack,
      @NonNull LinearLayout registerAccount, @NonNull TextView tvComeBack,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvLogin) {
    this.root = root;
    this.etMail = etMail;
    this.etPassword = etPassword;
    this.ivComeBack = ivComeBack;
    this.registerAccount = registerAccount;
    this.tvComeBack = tvComeBack;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Lookups start at etMail and end at tvLogin. The first null stops the search, so a layout
   * lacking both ivComeBack and tvLogin reports only ivComeBack.
   */
  @NonNull
  public static LoginMailBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.etMail;
      EditText etMail = rootView.findViewById(id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      XEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivComeBack;
      ImageView ivComeBack = rootView.findViewById(id);
      if (ivComeBack == null) {
        break missingId;
      }

      id = R.id.registerAccount;
      LinearLayout registerAccount = rootView.findViewById(id);
      if (registerAccount == null) {
        break missingId;
      }

      id = R.id.tvComeBack;
      TextView tvComeBack = rootView.findViewById(id);
      if (tvComeBack == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The root cast throws ClassCastException if the
      // top element is not a FrameLayout.
      return new LoginMailBinding2((FrameLayout) rootView, etMail, etPassword, ivComeBack,
          registerAccount, tvComeBack, tvForgetPwd, tvLogin);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoginMailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the result, so bind starts its search from this
    // layout rather than from the parent.
    View root = inflater.inflate(R.layout.login_mail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
