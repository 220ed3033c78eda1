/*
 * Binds layout_login_verify_code: a LinearLayout root holding an XEditText for code entry and
 * three TextViews. Both inflate overloads hand the root to bind. bind looks up the four ids in
 * order and either builds the instance or throws, naming the first missing id.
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

/**
 * 验证码输入
 */
public final class VerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as XEditText from com.xw.repo. bind assigns the lookup result to this type, so the
   * layout must use that widget at R.id.etCode.
   */
  @NonNull
  public final XEditText etCode;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSecondDes;

  private VerifyCodeBinding(@NonNull LinearLayout root, @NonNull XEditText etCode,
      @NonNull TextView tvDes, @NonNull TextView tvGetCode, @NonNull TextView tvSecondDes) {
    this.root = root;
    this.etCode = etCode;
    this.tvDes = tvDes;
    this.tvGetCode = tvGetCode;
    this.tvSecondDes = tvSecondDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. addView below attaches the root, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_login_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null, so later ids are not searched once one is missing.
    missingId: {
      id = R.id.etCode;
      XEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvSecondDes;
      TextView tvSecondDes = rootView.findViewById(id);
      if (tvSecondDes == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's root type. Another root type throws a
      // ClassCastException here, even though every child was found.
      return new VerifyCodeBinding((LinearLayout) rootView, etCode, tvDes, tvGetCode, tvSecondDes);
    }
    // If etCode, tvDes and tvGetCode are found but tvSecondDes is not, id is R.id.tvSecondDes, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
