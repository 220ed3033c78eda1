/*
 * Binds the layout_login_send_code layout: a LinearLayout root holding an EditText, two
 * LinearLayouts and three TextViews. Either inflate overload builds the tree and passes the root
 * to bind. bind finds the six children by id in a fixed order and constructs the binding only if
 * every one exists; otherwise it throws NullPointerException with the missing view's resource
 * name.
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

public final class LayoutLoginSendCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llRegionCode;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final LinearLayout rlPhone;

  @NonNull
  public final TextView tvRegionCode;

  @NonNull
  public final TextView tvSendCode;

  private LayoutLoginSendCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull LinearLayout llRegionCode, @NonNull TextView loginTitle,
      @NonNull LinearLayout rlPhone, @NonNull TextView tvRegionCode, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.llRegionCode = llRegionCode;
    this.loginTitle = loginTitle;
    this.rlPhone = rlPhone;
    this.tvRegionCode = tvRegionCode;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginSendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container shapes the root's layout params and the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, while attaching is left to addView; true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_login_send_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginSendCodeBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // The order is etPhone, llRegionCode, loginTitle, rl_phone, tvRegionCode, tvSendCode; for
    // example, if loginTitle and tvSendCode are both absent, only loginTitle is reported.
    missingId: {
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

      id = R.id.loginTitle;
      TextView loginTitle = rootView.findViewById(id);
      if (loginTitle == null) {
        break missingId;
      }

      // The id resource is rl_phone while the field is rlPhone; the lookup depends only on the id.
      id = R.id.rl_phone;
      LinearLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tvRegionCode;
      TextView tvRegionCode = rootView.findViewById(id);
      if (tvRegionCode == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new LayoutLoginSendCodeBinding((LinearLayout) rootView, etPhone, llRegionCode,
          loginTitle, rlPhone, tvRegionCode, tvSendCode);
    }
    // The id still holds the value from the failed lookup, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
