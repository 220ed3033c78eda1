/*
 * Binds the view_new_user_vip layout: a LinearLayout root, an AdapterImageView cover and a
 * LinearLayout panel. inflate creates the tree and passes it to bind, which must find both ids
 * before constructing the object.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.cyvotec.R;
import com.evrilin.android.common.ui.view.AdapterImageView;

public final class NewUserVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdapterImageView ivCover;

  @NonNull
  public final LinearLayout newUserImagePanel;

  private NewUserVipBinding(@NonNull LinearLayout rootView, @NonNull AdapterImageView ivCover,
      @NonNull LinearLayout newUserImagePanel) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.newUserImagePanel = newUserImagePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation. Attaching is a separate step and needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static NewUserVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_new_user_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserVipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivCover;
      AdapterImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // Reached only when ivCover exists. If both views are absent, the error names ivCover
      // because it is checked first.
      id = R.id.newUserImagePanel;
      LinearLayout newUserImagePanel = rootView.findViewById(id);
      if (newUserImagePanel == null) {
        break missingId;
      }

      return new NewUserVipBinding((LinearLayout) rootView, ivCover, newUserImagePanel);
    }
    // Resolves the failed id to its full resource name for the exception message, instead of
    // printing the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
