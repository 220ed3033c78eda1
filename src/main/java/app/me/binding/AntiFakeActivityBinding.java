/*
 * Wraps the anti-fake screen layout. inflate builds the view tree and passes its root to bind,
 * which looks up the two required children and stores them, with the root, in final fields.
 * Callers read antiFakeView and titleLayout directly and hand getRoot() to whatever displays the
 * layout. If a child is absent from the tree, construction stops with a NullPointerException
 * naming its resource, so a binding either has every field set or is never created.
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
import com.elterio.enyamusic.me.view.MeAntiFakeView;

public final class AntiFakeActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MeAntiFakeView antiFakeView;

  @NonNull
  public final BaseTitleLayout titleLayout;

  private AntiFakeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MeAntiFakeView antiFakeView, @NonNull BaseTitleLayout titleLayout) {
    this.rootView = rootView;
    this.antiFakeView = antiFakeView;
    this.titleLayout = titleLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntiFakeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntiFakeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, but attach is false here so inflate
    // returns the new root itself rather than the parent. Attaching happens separately, only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.my_antifake_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntiFakeActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor. Control then
    // reaches the throw with id still holding the ID that was not found. Lookups run in field
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.antiFakeView;
      MeAntiFakeView antiFakeView = rootView.findViewById(id);
      if (antiFakeView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BaseTitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the root is not a
      // LinearLayout.
      return new AntiFakeActivityBinding((LinearLayout) rootView, antiFakeView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
