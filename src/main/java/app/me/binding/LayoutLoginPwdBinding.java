/*
 * Binds the layout_login_pwd layout: a LinearLayout root with an XEditText, an EditText, two
 * LinearLayouts and three TextViews. inflate builds the tree and forwards the root to bind, which
 * looks up all seven children by id and passes them to the private constructor. A missing child
 * stops binding with a NullPointerException naming its resource, and getRoot returns the root
 * LinearLayout.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.me.R;
import com.xw.repo.XEditText;

public final class LayoutLoginPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llRegionCode;

  @NonNull
  public final LinearLayout rlPassword;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegionCode;

  private LayoutLoginPwdBinding(@NonNull LinearLayout rootView, @NonNull XEditText etPassword,
      @NonNull EditText etPhone, @NonNull LinearLayout llRegionCode,
      @NonNull LinearLayout rlPassword, @NonNull TextView tvForgetPwd, @NonNull TextView tvLogin,
      @NonNull TextView tvRegionCode) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.llRegionCode = llRegionCode;
    this.rlPassword = rlPassword;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvRegionCode = tvRegionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the view is attached afterwards by addView,
    // which throws NullPointerException when attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.layout_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginPwdBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // There are seven lookups in field order, and id always holds the latest one, so the exception
    // names the first absent view; for example, etPhone is named when etPassword exists but
    // etPhone does not.
    missingId: {
      id = R.id.etPassword;
      XEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llRegionCode;
      LinearLayout llRegionCode = rootView.findViewById(id);
      if (llRegionCode == null) {
        break missingId;
      }

      // The lookup uses the resource id rl_password, not the field name, so renaming the field
      // alone leaves the binding intact.
      id = R.id.rl_password;
      LinearLayout rlPassword = rootView.findViewById(id);
      if (rlPassword == null) {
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

      id = R.id.tvRegionCode;
      TextView tvRegionCode = rootView.findViewById(id);
      if (tvRegionCode == null) {
        break missingId;
      }

      // All seven views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new LayoutLoginPwdBinding((LinearLayout) rootView, etPassword, etPhone, llRegionCode,
          rlPassword, tvForgetPwd, tvLogin, tvRegionCode);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
