/*
 * Wraps the activity_edit_intro layout, whose root is a LinearLayout, in typed fields for an
 * EditText, a BaseTitleLayout and a hint TextView. The inflate overloads inflate without attaching
 * and add the root to the parent only on request. They then hand the root to bind, which looks up
 * the three children in order and throws naming the first id it cannot find.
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

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;

public final class EditIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final BaseTitleLayout titleLayout;

  @NonNull
  public final TextView tvHint;

  private EditIntroBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle,
      @NonNull BaseTitleLayout titleLayout, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.titleLayout = titleLayout;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root itself; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditIntroBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the given root is not a LinearLayout.
      return new EditIntroBinding((LinearLayout) rootView, etTitle, titleLayout, tvHint);
    }
    // Reached only through a break, so id is the one whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
