/*
 * Gives typed access to the course screen's views, so code can drive the pager, the indicator and
 * the bottom edit panel without findViewById. Both inflate overloads load activity_my_course and
 * pass the result to bind, and bind can also be called on a root inflated elsewhere. A binding
 * exists only when all six children are found, so its fields never hold null.
 */
package app.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.me.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for activity_my_course: title bar, indicator, pager and the history's manage bar (select all,
 * delete), all required.
 */
public final class MyCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  /**
   * mi and vp are separate views found by ID; this binding does not link the indicator to the
   * pager.
   */
  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final LinearLayout bottomEditPanel;

  @NonNull
  public final TextView bottomSelectAllBtn;

  @NonNull
  public final TextView deleteBtn;

  private MyCourseBinding(@NonNull LinearLayout rootLayout,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull MagicIndicator mi,
      @NonNull ViewPager vp, @NonNull LinearLayout bottomEditPanel,
      @NonNull TextView bottomSelectAllBtn, @NonNull TextView deleteBtn) {
    this.rootLayout = rootLayout;
    this.baseTitleLayout = baseTitleLayout;
    this.mi = mi;
    this.vp = vp;
    this.bottomEditPanel = bottomEditPanel;
    this.bottomSelectAllBtn = bottomSelectAllBtn;
    this.deleteBtn = deleteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the layout params fit it. attachToRoot is false, and addView
    // below attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run in field order. If bottomEditPanel and deleteBtn are both missing, id is
    // R.id.bottomEditPanel when the block breaks, so only that view is named.
    missingId: {
      id = R.id.baseTitleLayout;
      BaseTitleLayout baseTitleLayout = rootView.findViewById(id);
      if (baseTitleLayout == null) {
        break missingId;
      }

      id = R.id.mi;
      MagicIndicator mi = rootView.findViewById(id);
      if (mi == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.bottomEditPanel;
      LinearLayout bottomEditPanel = rootView.findViewById(id);
      if (bottomEditPanel == null) {
        break missingId;
      }

      id = R.id.bottomSelectAllBtn;
      TextView bottomSelectAllBtn = rootView.findViewById(id);
      if (bottomSelectAllBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new MyCourseBinding((LinearLayout) rootView, baseTitleLayout, mi, vp, bottomEditPanel,
          bottomSelectAllBtn, deleteBtn);
    }
    // Turns the numeric id into its resource name, so the exception shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
