/*
 * Binds the activity_mail_update layout, exposing its LinearLayout root, a BaseTitleLayout and a
 * LoginMailUpdateView. Both inflate overloads feed the new tree to bind. bind resolves the two
 * children in field order and builds the object only when both are present.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;
import com.elterio.enyamusic.me.view.LoginMailUpdateView;

public final class MailUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  @NonNull
  public final LoginMailUpdateView updateView;

  private MailUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull LoginMailUpdateView updateView) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but no attach lets the root take its layout params from that
    // parent. Attachment is done separately below, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_mail_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // baseTitleLayout is looked up first, so when both children are missing the exception names
    // baseTitleLayout, not updateView. id is reassigned before each lookup, so it always matches
    // the view just checked.
    missingId: {
      id = R.id.baseTitleLayout;
      BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.updateView;
      LoginMailUpdateView updateView = rootView.findViewById(id);
      if (updateView == null) {
        break missingId;
      }

      return new MailUpdateBinding((LinearLayout) rootView, baseTitleLayout, updateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
