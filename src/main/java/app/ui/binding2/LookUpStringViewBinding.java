/*
 * Gives typed access to the look_up_string_view layout: two children found by id, and the root
 * exposed again as stringViewFl. The inflate overloads inflate the layout and pass its root to
 * bind. bind performs the lookups in order and throws a NullPointerException naming the first id
 * it cannot find. Only a full set of views produces a binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elterio.enyamusic.tools.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LookUpStringViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * bind casts the view with id close_string_view_iv to FrameLayout, so in the layout that element
   * must be a FrameLayout or subclass.
   */
  @NonNull
  public final FrameLayout closeStringViewIv;

  /**
   * Always the same object as root; bind casts the root to get it and does not look it up.
   */
  @NonNull
  public final FrameLayout stringViewFl;

  @NonNull
  public final ImageView stringViewIv;

  private LookUpStringViewBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout closeStringViewIv, @NonNull FrameLayout stringViewFl,
      @NonNull ImageView stringViewIv) {
    this.root = root;
    this.closeStringViewIv = closeStringViewIv;
    this.stringViewFl = stringViewFl;
    this.stringViewIv = stringViewIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LookUpStringViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookUpStringViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that parent can supply layout params, then attached only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.look_up_string_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookUpStringViewBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_string_view_iv;
      FrameLayout closeStringViewIv = (FrameLayout) rootView.findViewById(id);
      if (closeStringViewIv == null) {
        break missingId;
      }

      // No lookup or null check is needed because rootView has to exist to reach this point; only
      // its class can fail, through ClassCastException.
      FrameLayout stringViewFl = (FrameLayout) rootView;

      id = R.id.string_view_iv;
      ImageView stringViewIv = (ImageView) rootView.findViewById(id);
      if (stringViewIv == null) {
        break missingId;
      }

      return new LookUpStringViewBinding((FrameLayout) rootView, closeStringViewIv, stringViewFl,
          stringViewIv);
    }
    // id still holds the last id tried, either close_string_view_iv or string_view_iv, so the
    // message names whichever one was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
