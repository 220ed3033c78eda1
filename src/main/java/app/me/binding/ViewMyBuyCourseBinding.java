/*
 * Binds view_my_buy_course, whose root is an EnyaDefaultErrorView containing a RecyclerView.
 * inflate builds the tree and calls bind. bind takes the root itself as enyaErrorView, so that
 * field and getRoot return the same object, and it looks up only rv by id.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.me.R;

public final class ViewMyBuyCourseBinding implements ViewBinding {
  @NonNull
  private final EnyaDefaultErrorView rootView;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final RecyclerView rv;

  private ViewMyBuyCourseBinding(@NonNull EnyaDefaultErrorView rootView,
      @NonNull EnyaDefaultErrorView enyaErrorView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.enyaErrorView = enyaErrorView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public EnyaDefaultErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyBuyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyBuyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and addView attaches afterwards, so true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_my_buy_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyBuyCourseBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // There is no lookup here: the root is cast, which throws ClassCastException if it is not an
      // EnyaDefaultErrorView, so rv is the only view that can be reported missing.
      EnyaDefaultErrorView enyaErrorView2 = (EnyaDefaultErrorView) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new ViewMyBuyCourseBinding((EnyaDefaultErrorView) rootView,
          enyaErrorView2, rv);
    }
    // id can only be R.id.rv here, so the message always names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
