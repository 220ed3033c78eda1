/*
 * Binds R.layout.layout_login_verify_code, exposing an XEditText etCode and three TextViews under
 * a LinearLayout root. bind resolves the four ids in field order and builds the binding only when
 * every one is present. Otherwise it throws a NullPointerException carrying the first missing id's
 * resource name. The inflate overloads inflate detached, add the view to the parent when asked,
 * and hand it to bind.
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

import com.elterio.cyvotec.R;
import com.xw.repo.XEditText;

public final class VerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The view under this id must be an XEditText or a subclass, since the findViewById result is
   * cast on assignment.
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
    // Inflated with false so the returned view is the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_login_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If etCode and tvGetCode are both missing, the exception names etCode, because it is
      // checked first.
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

      // The passed root is cast to LinearLayout; another root class throws ClassCastException.
      return new VerifyCodeBinding((LinearLayout) rootView, etCode, tvDes, tvGetCode,
          tvSecondDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
