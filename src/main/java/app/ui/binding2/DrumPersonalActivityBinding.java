/*
 * Binds new_drum_personal_activity_layout: a title layout, an error view, a SmartRefreshLayout and
 * a RecyclerView below a LinearLayout root. Both inflate overloads create the tree from that
 * layout and pass it to bind, the one place where views are resolved. bind finds each child by id
 * in declaration order and builds the binding only if all four exist; the first absent id is
 * turned into its resource name and thrown in a NullPointerException. Fields are final and set
 * once in the private constructor, so the references never change after bind.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the 'new_drum_personal_activity_layout.xml' layout file.
 * <p>
 * Provided access to the views in the layout with a proper type and a null-safety.
 */
public final class DrumPersonalActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  @NonNull
  public final EnyaDefaultErrorView enyaErrorView;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final RecyclerView userPresetRv;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private DrumPersonalActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull EnyaDefaultErrorView enyaErrorView,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull RecyclerView userPresetRv) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.enyaErrorView = enyaErrorView;
    this.srlRefresh = srlRefresh;
    this.userPresetRv = userPresetRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrumPersonalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrumPersonalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_drum_personal_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrumPersonalActivityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.baseTitleLayout;
      BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.enyaErrorView;
      EnyaDefaultErrorView enyaErrorView = rootView.findViewById(id);
      if (enyaErrorView == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      // The refresh layout is looked up from the root like the other children, so it may be nested
      // anywhere beneath it, including inside another bound view.
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.userPresetRv;
      RecyclerView userPresetRv = rootView.findViewById(id);
      if (userPresetRv == null) {
        break missingId;
      }

      return new DrumPersonalActivityBinding((LinearLayout) rootView, baseTitleLayout,
          enyaErrorView, srlRefresh, userPresetRv);
    }
    // Reached only through a break, so id holds the id that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
