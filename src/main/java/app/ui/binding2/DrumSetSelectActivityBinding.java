/*
 * Binds the drum set selection screen, a LinearLayout root with a title bar, a list of drum sets
 * and an error view, to final typed fields. Callers either inflate the layout resource, which then
 * runs bind on the new tree, or call bind on a tree they already hold. bind resolves the three
 * children in a fixed order and throws on the first absent one, so a returned binding always has
 * every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elterio.enyamusic.common.view.EnyaDefaultErrorView;
import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.tools.R;

public final class DrumSetSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  @NonNull
  public final RecyclerView drumSetRv;

  @NonNull
  public final EnyaDefaultErrorView errorView;

  private DrumSetSelectActivityBinding(@NonNull LinearLayout root,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull RecyclerView drumSetRv,
      @NonNull EnyaDefaultErrorView errorView) {
    this.root = root;
    this.baseTitleLayout = baseTitleLayout;
    this.drumSetRv = drumSetRv;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DrumSetSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumSetSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The view is attached by addView below when
    // asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.new_drum_set_select_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumSetSelectActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.baseTitleLayout;
      BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.drumSetRv;
      RecyclerView drumSetRv = rootView.findViewById(id);
      if (drumSetRv == null) {
        break missingId;
      }

      id = R.id.errorView;
      EnyaDefaultErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so binding a view whose root is of
      // another type throws ClassCastException, and it does so only after all three ids have been
      // found.
      return new DrumSetSelectActivityBinding((LinearLayout) rootView, baseTitleLayout, drumSetRv,
          errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
