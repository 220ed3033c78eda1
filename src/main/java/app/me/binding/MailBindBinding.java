/*
 * Binds activity_login_mail_bind: a LinearLayout root holding a BaseTitleLayout and a
 * LoginMailUpdateView, both required. The inflate overloads pass the root to bind. bind finds each
 * child by id in order and either builds the instance through the private constructor or throws,
 * naming the first id it could not find.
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

/**
 * 绑定邮箱页面
 */
public final class MailBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  @NonNull
  public final LoginMailUpdateView updateView;

  private MailBindBinding(@NonNull LinearLayout root,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull LoginMailUpdateView updateView) {
    this.root = root;
    this.baseTitleLayout = baseTitleLayout;
    this.updateView = updateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MailBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params. The addView below attaches
    // the root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_mail_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailBindBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so the title view may be nested at any
      // depth.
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

      // The LinearLayout cast assumes the layout's top element type. A different root type throws
      // a ClassCastException here.
      return new MailBindBinding((LinearLayout) rootView, baseTitleLayout, updateView);
    }
    // With the title found but updateView missing, id is R.id.updateView, and the message ends in
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
