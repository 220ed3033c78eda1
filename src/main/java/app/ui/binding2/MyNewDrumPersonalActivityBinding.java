/*
 * Binds layout my_new_drum_personal_activity_layout to fields for a BaseTitleLayout, a
 * MagicIndicator and a ViewPager under a LinearLayout root. inflate inflates the layout detached
 * and passes the root to bind, which looks up the three views by id in order and throws on the
 * first missing one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elterio.enyamusic.common.widget.BaseTitleLayout;
import com.elterio.enyamusic.tools.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MyNewDrumPersonalActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three view fields are final and set once by the constructor; bind ensures none is null.
   */
  @NonNull
  public final BaseTitleLayout baseTitleLayout;

  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final ViewPager vp;

  private MyNewDrumPersonalActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleLayout baseTitleLayout, @NonNull MagicIndicator mi,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.baseTitleLayout = baseTitleLayout;
    this.mi = mi;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNewDrumPersonalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNewDrumPersonalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root for bind; attaching afterwards
    // through addView requires a non-null parent.
    View root = inflater.inflate(R.layout.my_new_drum_personal_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNewDrumPersonalActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checked order is baseTitleLayout, mi, vp; with mi and vp both missing, the exception
      // names mi.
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

      // Reached only when all three lookups succeed; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new MyNewDrumPersonalActivityBinding((LinearLayout) rootView, baseTitleLayout, mi, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
